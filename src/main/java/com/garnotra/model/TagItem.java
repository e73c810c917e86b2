/*
 * Serializable tag record holding id, name, count, type, a left flag, and x/y that default to -1.
 */
package com.garnotra.model;

import java.io.Serializable;

public class TagItem implements Serializable {

	private static final long serialVersionUID = 2685507991821634905L;

	private long id;
	private String name;
	private int recordCount;

	private int type;
	
	private double x = -1;
	
	private double y = -1;

	private boolean left = true;

}
