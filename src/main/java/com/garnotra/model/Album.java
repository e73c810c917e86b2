package com.garnotra.model;

import com.garnotra.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {

	private static final long serialVersionUID = 5702699517846159671L;
	private String title;
	
	private ArrayList<PhotoItem> photos;
	private String albumUri;
	public String getAlbumUri() {
		return albumUri;
	}
	/**
	 * Equality and hashing both key on albumUri. All albums with a null uri are equal and hash
	 * to 0.
	 */
	@Override
	public int hashCode(){
		return albumUri == null ? 0 : albumUri.hashCode();
	}
	@Override
	public boolean equals(Object o){
		if(o == null || !(o instanceof Album))
			return false;
		
		return StringUtils.equals(albumUri, ((Album) o).getAlbumUri());
	}
}
