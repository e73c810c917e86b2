/*
 * Builds an in-memory catalog of image filter effects, grouped under four category names, through
 * one lazily created shared instance. Calling getRealTimeFilters creates a new map from category
 * name to an ordered list of FilterEffect entries. As a side effect it rebuilds the categoriesList
 * field, which records the category names in the order they were added. getCategoriesList only
 * reflects a call to getRealTimeFilters, so callers must call that method first, and after each
 * later call it reflects the newest one. The isPremium flag adds extra entries to the end of two
 * of the categories.
 */
package com.garnotra.effect;

import com.prilano.eyecandy.R;
import com.elvorix.GPUImageFilterTools.FilterType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one instance behind getInst, and no catalog data except the category-name list left by the
 * last getRealTimeFilters call.
 */
public class EffectService {

	/**
	 * Stays null until the first getInst call and is never reset afterwards, so every later call
	 * returns the same object.
	 */
	private static EffectService mInstance = null;
	/**
	 * Null from construction until getRealTimeFilters first runs. Because the service has a single
	 * instance, every caller of getCategoriesList sees the list from whichever getRealTimeFilters
	 * call ran last, regardless of who made it.
	 */
	private ArrayList<String> categoriesList;

	/**
	 * Creates the instance on first use rather than at class load. The unsynchronized null test
	 * lets calls after creation skip the lock.
	 */
	public static EffectService getInst() {

		if (mInstance == null) {

			// Locking on the class object means two threads that both saw null take turns here
			// instead of both constructing at once.
			synchronized (EffectService.class) {
				// Re-checked inside the lock because another thread may have created the instance
				// between the outer test and acquiring the lock. Without this second test a
				// waiting thread would build a second instance and overwrite the first.
				if (mInstance == null) {
					mInstance = new EffectService();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Private so getInst is the only way to obtain the object. It sets nothing, which is why
	 * categoriesList starts out null.
	 */
	private EffectService() {

	}
	/**
	 * Returns the field itself, not a copy, so it is null before any getRealTimeFilters call. A
	 * list obtained earlier keeps its old contents after a later call, because that call assigns a
	 * new list to the field rather than clearing the old one.
	 */
	public ArrayList<String> getCategoriesList() {
		return categoriesList;
	}

	/**
	 * Assembles four categories in a fixed sequence: ICONIC, UNIQUE, BASIC, ARTISTIC. Each
	 * category gets a fresh list, which is stored in the map under its name, and the name is
	 * appended to categoriesList. A HashMap does not keep insertion order when iterated, so
	 * categoriesList is how a caller recovers that sequence. Every call builds new objects, so the
	 * returned map is not shared with earlier calls.
	 */
	public HashMap<String, ArrayList<FilterEffect>> getRealTimeFilters(boolean isPremium) {

		HashMap<String, ArrayList<FilterEffect>> filters;

		// A new map on each call, so a caller that edits the map it received does not affect what
		// later calls return.
		filters = new HashMap<String, ArrayList<FilterEffect>>();
		// Reset before any category is added, so repeated calls do not pile up names. Two calls in
		// a row leave four names in the list, not eight.
		categoriesList = new ArrayList<String>();
		
		// filterCateg and filterEffects are reused for each of the four categories in turn. Each
		// time, they are reassigned before being filled and stored.
		String filterCateg;
		ArrayList<FilterEffect> filterEffects;

		// The same string is used as the map key and as the entry in categoriesList. A name taken
		// from that list therefore looks up its own category in the returned map.
		filterCateg = "ICONIC";
		filterEffects = new ArrayList<FilterEffect>();
	// Every category list begins with a "Normal" entry using FilterType.NONE, so index 0 of each
	// list is the unfiltered choice. Its preview drawable differs per category.
	filterEffects.add(new FilterEffect(
				"Normal",
				R.drawable.iconicpreview,
				FilterType.NONE,
				new int[] { 23, 50 }, 0));

		
		// Free entries in this category pass 0 as the final constructor argument. Their
		// two-element int arrays vary from entry to entry.
		filterEffects.add(new FilterEffect(
				"Monochrome",
				R.drawable.prev_iconic_monochrome,
				FilterType.MONOCHROME,
				new int[] { 17, 90 }, 0));

		filterEffects.add(new FilterEffect(
				"Opacity",
				R.drawable.prev_iconic_opacity,
				FilterType.OPACITY,
				new int[] { 4, 75 }, 0));

		filterEffects.add(new FilterEffect(
				"Minimus",
				R.drawable.prev_iconic_minimus,
				FilterType.LEVELS_FILTER_MIN,
				new int[] { 23, 50 }, 0));

		
		filterEffects.add(new FilterEffect(
				"Goldberg",
				R.drawable.prev_iconic_goldberg,
				FilterType.TONE_CURVE_HEFE,
				new int[] { 16, 70 }, 0));
		
		filterEffects.add(new FilterEffect(
				"Sin City",
				R.drawable.prev_iconic_sincity,
				FilterType.TONE_CURVE_GOTHAM,
				new int[] { 4, 70 }, 0));
		
		
		filterEffects.add(new FilterEffect(
				"Living",
				R.drawable.prev_iconic_living,
				FilterType.TONE_CURVE_X_PRO,
				new int[] { 9, 60 }, 0));

		
		filterEffects.add(new FilterEffect(
				"Fleecy",
				R.drawable.prev_iconic_fleecy,
				FilterType.TONE_CURVE_WARM,
				new int[] { 8, 75 }, 0));

		
		
		filterEffects.add(new FilterEffect(
				"Pale",
				R.drawable.prev_iconic_pale,
				FilterType.TONE_CURVE_BRANNAN,
				new int[] { 15, 70 }, 0));

		filterEffects.add(new FilterEffect(
				"Organic",
				R.drawable.prev_iconic_organic,
				FilterType.TONE_CURVE_DARK_COUNTRY,
				new int[] { 14, 80 }, 0));

		filterEffects.add(new FilterEffect(
				"Cinematic",
				R.drawable.prev_iconic_cinematic,
				FilterType.TONE_CURVE_FILM,
				new int[] { 2, 50 }, 0));

		// The entries do not all use tone curves: this one uses BILATERAL_BLUR, and nearby entries
		// use HAZE and RGB_DILATION. A FilterType of any kind can sit in any category.
		filterEffects.add(new FilterEffect(
				"Saffron",
				R.drawable.prev_iconic_saffron,
				FilterType.BILATERAL_BLUR,
				new int[] { 24, 90 }, 0));

		filterEffects.add(new FilterEffect(
				"Shabby",
				R.drawable.prev_iconic_shabby,
				FilterType.HAZE,
				new int[] { 18, 65 }, 0));

		filterEffects.add(new FilterEffect(
				"Dilation",
				R.drawable.prev_iconic_dilation,
				FilterType.RGB_DILATION,
				new int[] { 24, 50 }, 0));

		filterEffects.add(new FilterEffect(
				"Xenya",
				R.drawable.prev_iconic_xenya,
				FilterType.TONE_CURVE_PROVIAESQUE,
				new int[] { 4, 80 }, 0));

		filterEffects.add(new FilterEffect(
				"Gold",
				R.drawable.prev_iconic_gold,
				FilterType.TONE_CURVE_YOLK,
				new int[] { 5, 60 }, 0));

		filterEffects.add(new FilterEffect(
				"Klynn",
				R.drawable.prev_iconic_klynn,
				FilterType.TONE_CURVE_LIGHT_BLUE,
				new int[] { 4, 60 }, 0));

		filterEffects.add(new FilterEffect(
				"Cool",
				R.drawable.prev_iconic_cool,
				FilterType.TONE_CURVE_COLD,
				new int[] { 7, 75 }, 0));

		filterEffects.add(new FilterEffect(
				"Fresh",
				R.drawable.prev_iconic_fresh,
				FilterType.TONE_CURVE_FRESH,
				new int[] { 4, 70 }, 0));

		filterEffects.add(new FilterEffect(
				"Zen",
				R.drawable.prev_iconic_zen,
				FilterType.LOOKUP_AMATORKA,
				new int[] { 26, 50 }, 0));

		filterEffects.add(new FilterEffect(
				"Pike",
				R.drawable.prev_iconic_pike,
				FilterType.TONE_CURVE_SEASON1,
				new int[] { 23, 75 }, 0));

		// Pike, Odyn and Amory all pass { 23, 75 } and differ only in name, preview drawable and
		// FilterType.
		filterEffects.add(new FilterEffect(
				"Odyn",
				R.drawable.prev_iconic_odyn,
				FilterType.TONE_CURVE_SEASON2,
				new int[] { 23, 75 }, 0));

		filterEffects.add(new FilterEffect(
				"Amory",
				R.drawable.prev_iconic_amory,
				FilterType.TONE_CURVE_SEASON3,
				new int[] { 23, 75 }, 0));

		filterEffects.add(new FilterEffect(
				"Falling Star",
				R.drawable.prev_iconic_fallingstar,
				FilterType.TONE_CURVE_YELLOWSTAR,
				new int[] { 23, 80 }, 0));

		filterEffects.add(new FilterEffect(
				"Lotus",
				R.drawable.prev_iconic_lotus,
				FilterType.TONE_CURVE_PETALS,
				new int[] { 23, 80 }, 0));

		filterEffects.add(new FilterEffect(
				"Deep Blue",
				R.drawable.prev_iconic_deepblue,
				FilterType.TONE_CURVE_C41E6,
				new int[] { 18, 80 }, 0));

		// This is the last free ICONIC entry, leaving 27 free entries at indices 0 to 26.
		filterEffects.add(new FilterEffect(
				"Titanic",
				R.drawable.prev_iconic_titanic,
				FilterType.TONE_CURVE_TRIX,
				new int[] { 18, 75 }, 0));

		// premium filters
		if (isPremium) {
			// Premium entries are appended only after all free ones, so a free entry's index is
			// the same whether or not isPremium is set. With isPremium true, Astara lands at index
			// 27, and the ICONIC list grows from 27 to 58 entries.
			filterEffects.add(new FilterEffect(
					"Astara",
					R.drawable.prev_iconic_astara,
					FilterType.TONE_CURVE_ASTARA,
					new int[] { 27, 100 }, 1));
			// Every premium entry in this block passes 1 as the final argument and 100 as the
			// second array value. Only the first array value and the FilterType vary.
			filterEffects.add(new FilterEffect(
					"Axl",
					R.drawable.prev_iconic_axl,
					FilterType.TONE_CURVE_AXL,
					new int[] { 24, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Blaire",
					R.drawable.prev_iconic_blaire,
					FilterType.TONE_CURVE_BLAIRE,
					new int[] { 13, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Cecily",
					R.drawable.prev_iconic_cecily,
					FilterType.TONE_CURVE_CECILY,
					new int[] { 25, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Coffee",
					R.drawable.prev_iconic_coffee,
					FilterType.TONE_CURVE_COFFEE,
					new int[] { 22, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Cross",
					R.drawable.prev_iconic_cross,
					FilterType.TONE_CURVE_CROSS,
					new int[] { 21, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"1800s",
					R.drawable.prev_iconic_1800s,
					FilterType.TONE_CURVE_1800,
					new int[] { 20, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Daisy",
					R.drawable.prev_iconic_daisy,
					FilterType.TONE_CURVE_DAISY,
					new int[] { 19, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Delilah",
					R.drawable.prev_iconic_delilah,
					FilterType.TONE_CURVE_DELILAH,
					new int[] { 18, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Etta",
					R.drawable.prev_iconic_etta,
					FilterType.TONE_CURVE_ETTA,
					new int[] { 12, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Farron",
					R.drawable.prev_iconic_farron,
					FilterType.TONE_CURVE_FARRON,
					new int[] { 4, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Finley",
					R.drawable.prev_iconic_finley,
					FilterType.TONE_CURVE_FINLEY,
					new int[] { 5, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"GreenBlue",
					R.drawable.prev_iconic_greenblue,
					FilterType.TONE_CURVE_GREENBLUE,
					new int[] { 6, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Jox",
					R.drawable.prev_iconic_jox,
					FilterType.TONE_CURVE_JOX,
					new int[] { 7, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Kale",
					R.drawable.prev_iconic_kale,
					FilterType.TONE_CURVE_KALE,
					new int[] { 6, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Luca",
					R.drawable.prev_iconic_luca,
					FilterType.TONE_CURVE_LUCA,
					new int[] { 5, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Luna",
					R.drawable.prev_iconic_luna,
					FilterType.TONE_CURVE_LUNA,
					new int[] { 3, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Lyra",
					R.drawable.prev_iconic_lyra,
					FilterType.TONE_CURVE_LYRA,
					new int[] { 4, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Mabel",
					R.drawable.prev_iconic_mabel,
					FilterType.TONE_CURVE_MABEL,
					new int[] { 2, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Pearl",
					R.drawable.prev_iconic_pearl,
					FilterType.TONE_CURVE_PEARL,
					new int[] { 1, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Prue",
					R.drawable.prev_iconic_prue,
					FilterType.TONE_CURVE_PRUE,
					new int[] { 2, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Sia",
					R.drawable.prev_iconic_sia,
					FilterType.TONE_CURVE_SIA,
					new int[] { 3, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Stanford",
					R.drawable.prev_iconic_stanford,
					FilterType.TONE_CURVE_STANFORD,
					new int[] { 4, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Steampunk",
					R.drawable.prev_iconic_steampunk,
					FilterType.TONE_CURVE_STEAMPUNK,
					new int[] { 5, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Tallulah",
					R.drawable.prev_iconic_tallulah,
					FilterType.TONE_CURVE_TALLULAH,
					new int[] { 6, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Tender",
					R.drawable.prev_iconic_tender,
					FilterType.TONE_CURVE_TENDER,
					new int[] { 18, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Tessa",
					R.drawable.prev_iconic_tessa,
					FilterType.TONE_CURVE_TESSA,
					new int[] { 6, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Van",
					R.drawable.prev_iconic_van,
					FilterType.TONE_CURVE_VAN,
					new int[] { 8, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"West",
					R.drawable.prev_iconic_west,
					FilterType.TONE_CURVE_WEST,
					new int[] { 9, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Willa",
					R.drawable.prev_iconic_willa,
					FilterType.TONE_CURVE_WILLA,
					new int[] { 11, 100 }, 1));
			// Last premium ICONIC entry. The premium block adds 31 entries in total.
			filterEffects.add(new FilterEffect(
					"Zinna",
					R.drawable.prev_iconic_zinna,
					FilterType.TONE_CURVE_ZINA,
					new int[] { 12, 100 }, 1));


			
		}

		// Stored before filterEffects is reassigned for the next category. The map keeps a
		// reference to this list, so the next category needs a fresh list rather than a cleared
		// one.
		filters.put(filterCateg, filterEffects);
		// The name is added after the list is stored, so categoriesList order follows the build
		// sequence: ICONIC first.
		categoriesList.add(filterCateg);
		
		
		// UNIQUE

		filterCateg = "UNIQUE";
		// A new list is needed here. Calling clear() on the old one would also empty the ICONIC
		// list already held by the map, because the map references that same object.
		filterEffects = new ArrayList<FilterEffect>();
		
		// UNIQUE starts with its own "Normal" entry using FilterType.NONE, like every other
		// category.
		filterEffects.add(new FilterEffect("Normal", R.drawable.uniquepreview, FilterType.NONE, new int [] {23,50},0));
		
		// "Vintage" appears twice among the free UNIQUE entries, here and again further down, both
		// with prev_unique_vintage as the preview. They differ only in FilterType (TONE_CURVE_1977
		// here, TONE_CLASSIC_RETRO later), so a display name alone does not identify an entry in
		// this list.
		filterEffects.add(new FilterEffect("Vintage", R.drawable.prev_unique_vintage,
				FilterType.TONE_CURVE_1977, new int[] { 8, 75 }, 0));
		
		filterEffects.add(new FilterEffect("Brax", R.drawable.prev_unique_brax,
				FilterType.TONE_CURVE_CROSSPROCESS, new int[] { 18, 75 }, 0));

		filterEffects.add(new FilterEffect("Averly", R.drawable.prev_unique_averly,
				FilterType.TONE_CURVE_DESCENT, new int[] { 12, 80 }, 0));

		filterEffects.add(new FilterEffect("Mercury", R.drawable.prev_unique_mercury,
				FilterType.DILATION, new int[] { 23, 50 }, 0));

		// A premium entry further down is also named "Cobi" and uses the same preview drawable,
		// but with TONE_CURVE_COBI. The same pairing occurs for Ellarose, Fitz and Tate.
		filterEffects.add(new FilterEffect("Cobi", R.drawable.prev_unique_cobi,
				FilterType.TONE_CURVE_GG, new int[] { 19, 50 }, 0));

		filterEffects.add(new FilterEffect("Miri", R.drawable.prev_unique_miri,
				FilterType.GAUSSIAN_BLUR, new int[] { 23, 70 }, 0));

		filterEffects.add(new FilterEffect("Adley", R.drawable.prev_unique_adley,
				FilterType.HIGHLIGHT_SHADOW, new int[] { 18, 90 }, 0));

		filterEffects.add(new FilterEffect("Sub", R.drawable.prev_unique_sub,
				FilterType.TONE_CURVE_LORD_KELVIN, new int[] { 17, 70 }, 0));

		filterEffects.add(new FilterEffect("Tate", R.drawable.prev_unique_tate,
				FilterType.TONE_CURVE_LOMO, new int[] { 9, 80 }, 0));

		
		filterEffects.add(new FilterEffect("Houston", R.drawable.prev_unique_houston,
				FilterType.TONE_CURVE_NASHVILLE, new int[] { 18, 80 }, 0));

		filterEffects.add(new FilterEffect("Fitz", R.drawable.prev_unique_fitz,
				FilterType.TONE_CURVE_PORTRAESQUE, new int[] { 20, 90 }, 0));

		filterEffects.add(new FilterEffect("Ellarose", R.drawable.prev_unique_ellarose,
				FilterType.TONE_CURVE_DARK_PINK, new int[] { 13, 70 }, 0));

		filterEffects.add(new FilterEffect("Payden", R.drawable.prev_unique_payden,
				FilterType.TONE_CURVE_REMINISCIENCE, new int[] { 5, 80 }, 0));

		filterEffects.add(new FilterEffect("Velvet", R.drawable.prev_unique_velvet,
				FilterType.TONE_CURVE_VELVIAESQUE, new int[] { 2, 70 }, 0));

		filterEffects.add(new FilterEffect("Retro", R.drawable.prev_unique_retro,
				FilterType.TONE_CURVE_RETRO, new int[] { 6,  75 }, 0));

		filterEffects.add(new FilterEffect("Old-school", R.drawable.prev_unique_old_school,
				FilterType.TONE_CURVE_DARK_VINTAGE, new int[] { 3, 70 }, 0));

		filterEffects.add(new FilterEffect("Warm", R.drawable.prev_unique_warm,
				FilterType.TONE_CURVE_WARMTH, new int[] { 11, 65 }, 0));
		
		filterEffects.add(new FilterEffect("Mishka", R.drawable.prev_unique_mishka,
				FilterType.TONE_CURVE_CUTE, new int[] { 8, 80 }, 0));
		
		filterEffects.add(new FilterEffect("Orly", R.drawable.prev_unique_orly,
				FilterType.COLOR_BALANCE, new int[] { 28, 80 }, 0));

		filterEffects.add(new FilterEffect("Teigen", R.drawable.prev_unique_teigen,
				FilterType.TONE_CURVE_SUMMER, new int[] { 23, 80 }, 0));

		filterEffects.add(new FilterEffect("Woodson", R.drawable.prev_unique_woodson,
				FilterType.TONE_CURVE_AUTOMN, new int[] { 23, 80 }, 0));

		filterEffects.add(new FilterEffect("Breah", R.drawable.prev_unique_breah,
				FilterType.TONE_CURVE_SPRING, new int[] { 23, 80 }, 0));

		// Second "Vintage" entry, with the same preview drawable as the first but a different
		// FilterType.
		filterEffects.add(new FilterEffect("Vintage", R.drawable.prev_unique_vintage,
				FilterType.TONE_CLASSIC_RETRO, new int[] { 23, 75 }, 0));

		filterEffects.add(new FilterEffect("Ansen", R.drawable.prev_unique_ansen,
				FilterType.TONE_CURVE_JACK, new int[] { 23, 80 }, 0));

		// Last free UNIQUE entry, giving 26 free entries at indices 0 to 25.
		filterEffects.add(new FilterEffect("Fenton", R.drawable.prev_unique_fenton,
				FilterType.TONE_CURVE_LAKE, new int[] { 23, 75 }, 0));

		
		// premium filters
		if (isPremium) {
			// Premium UNIQUE entries follow the same pattern as the ICONIC ones: appended after
			// the free entries, with 1 as the final argument and 100 as the second array value.
			// Enabling them takes the UNIQUE list from 26 to 56 entries.
			filterEffects.add(new FilterEffect(
					"Anails",
					R.drawable.prev_unique_anails,
					FilterType.TONE_CURVE_ANAILS,
					new int[] { 16, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Atticus",
					R.drawable.prev_unique_atticus,
					FilterType.TONE_CURVE_ATTICUS,
					new int[] { 14, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Bluemist",
					R.drawable.prev_unique_bluemist,
					FilterType.TONE_CURVE_BLUEMIST,
					new int[] { 11, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Byron",
					R.drawable.prev_unique_byron,
					FilterType.TONE_CURVE_BYRON,
					new int[] { 9, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Callie",
					R.drawable.prev_unique_callie,
					FilterType.TONE_CURVE_CALLIE,
					new int[] { 15, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Clover",
					R.drawable.prev_unique_clover,
					FilterType.TONE_CURVE_CLOVER,
					new int[] { 11, 100 }, 1));
			// Premium counterpart to the free "Cobi". It has the same name and drawable, sits at a
			// different index, and uses a different FilterType.
			filterEffects.add(new FilterEffect(
					"Cobi",
					R.drawable.prev_unique_cobi,
					FilterType.TONE_CURVE_COBI,
					new int[] { 12, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Dries",
					R.drawable.prev_unique_dries,
					FilterType.TONE_CURVE_DRIES,
					new int[] { 14, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Edie",
					R.drawable.prev_unique_edie,
					FilterType.TONE_CURVE_EDIE,
					new int[] { 11, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Ellarose",
					R.drawable.prev_unique_ellarose,
					FilterType.TONE_CURVE_ELLAROSE,
					new int[] { 9, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Fallon",
					R.drawable.prev_unique_fallon,
					FilterType.TONE_CURVE_FALLON,
					new int[] { 8, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Fitz",
					R.drawable.prev_unique_fitz,
					FilterType.TONE_CURVE_FITZ,
					new int[] { 7, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Frankie",
					R.drawable.prev_unique_frankie,
					FilterType.TONE_CURVE_FRANKIE,
					new int[] { 5, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Freshblue",
					R.drawable.prev_unique_freshblue,
					FilterType.TONE_CURVE_FRESHBLUE,
					new int[] { 4, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Freshlue 2",
					R.drawable.prev_unique_freshlue2,
					FilterType.TONE_CURVE_FRESHBLUE2,
					new int[] { 2, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Greer",
					R.drawable.prev_unique_greer,
					FilterType.TONE_CURVE_GREER,
					new int[] {11, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Ike",
					R.drawable.prev_unique_ike,
					FilterType.TONE_CURVE_IKE,
					new int[] { 12, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Isla",
					R.drawable.prev_unique_isla,
					FilterType.TONE_CURVE_ISLA,
					new int[] { 6, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Kai",
					R.drawable.prev_unique_kai,
					FilterType.TONE_CURVE_KAI,
					new int[] { 2, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Livi",
					R.drawable.prev_unique_livi,
					FilterType.TONE_CURVE_LIVI,
					new int[] { 3, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Lulu",
					R.drawable.prev_unique_lulu,
					FilterType.TONE_CURVE_LULU,
					new int[] { 5, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Mae",
					R.drawable.prev_unique_mae,
					FilterType.TONE_CURVE_MAE,
					new int[] { 4, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Nola",
					R.drawable.prev_unique_nola,
					FilterType.TONE_CURVE_NOLA,
					new int[] { 12, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Piper",
					R.drawable.prev_unique_piper,
					FilterType.TONE_CURVE_PIPER,
					new int[] { 23, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Remedy",
					R.drawable.prev_unique_remedy,
					FilterType.TONE_CURVE_REMEDY,
					new int[] { 22, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Stella",
					R.drawable.prev_unique_stella,
					FilterType.TONE_CURVE_STELLA,
					new int[] { 21, 100 }, 1));
			filterEffects.add(new FilterEffect(
					"Stevie",
					R.drawable.prev_unique_stevie,
					FilterType.TONE_CURVE_STEVIE,
					new int[] { 23, 100 }, 1));
			
			filterEffects.add(new FilterEffect(
					"Tate",
					R.drawable.prev_unique_tate,
					FilterType.TONE_CURVE_TATE,
					new int[] { 17, 100 }, 1));

			filterEffects.add(new FilterEffect(
					"Trump",
					R.drawable.prev_unique_trump,
					FilterType.TONE_CURVE_TRUMP,
					new int[] { 14, 100 }, 1));

			// Last premium UNIQUE entry. The block adds 30 entries.
			filterEffects.add(new FilterEffect(
					"YellowPink",
					R.drawable.prev_unique_yellowpink,
					FilterType.TONE_CURVE_YELLOWPINK,
					new int[] { 12, 100 }, 1));
			
		}

		
		// Same store-then-record step as for ICONIC, which makes UNIQUE the second name in
		// categoriesList.
		filters.put(filterCateg, filterEffects);
		categoriesList.add(filterCateg);
			
		// BASIC

		filterCateg = "BASIC";
		// BASIC has no premium block, so its 17-entry list is the same whether isPremium is true
		// or false.
		filterEffects = new ArrayList<FilterEffect>();

		// Each FilterEffect argument list here is written on fewer lines than in the blocks above,
		// but the shape is the same: name, preview drawable, FilterType, int array, and 0.
		filterEffects.add(new FilterEffect("Normal", R.drawable.basicpreview, FilterType.NONE, new int [] {23,50},0));

		filterEffects.add(new FilterEffect("Brightness",
				R.drawable.prev_basic_brightness, FilterType.BRIGHTNESS,
				new int[] { 2, 55 },0));

		filterEffects.add(new FilterEffect("Contrast",
				R.drawable.prev_basic_contrast, FilterType.CONTRAST,
				new int[] { 21, 60 },0));
		filterEffects.add(new FilterEffect("Sharpness",
				R.drawable.prev_basic_sharpness, FilterType.SHARPEN,
				new int[] { 24, 60 },0));
		filterEffects.add(new FilterEffect("Grayscale",
				R.drawable.prev_basic_grayscale, FilterType.GRAYSCALE,
				new int[] { 23, 50 },0));
		filterEffects.add(new FilterEffect("Gamma", R.drawable.prev_basic_gamma,
				FilterType.GAMMA, new int[] { 23, 60 },0));
		filterEffects.add(new FilterEffect("Sepia", R.drawable.prev_basic_sepia,
				FilterType.SEPIA, new int[] { 17, 50 },0));
		filterEffects.add(new FilterEffect("Invert", R.drawable.prev_basic_invert,
				FilterType.INVERT, new int[] { 23, 50 },0));
		filterEffects.add(new FilterEffect("Vignette",
				R.drawable.prev_basic_vignette, FilterType.VIGNETTE, new int[] {
						23, 60 },0));
		filterEffects.add(new FilterEffect("Posterize",
				R.drawable.prev_basic_posterize, FilterType.POSTERIZE, new int[] {
						17, 20 },0));
		filterEffects.add(new FilterEffect("White Balance",
				R.drawable.prev_basic_whitebalance, FilterType.WHITE_BALANCE,
				new int[] { 10, 40 },0));

		filterEffects.add(new FilterEffect("Saturation",
				R.drawable.prev_basic_saturation, FilterType.SATURATION,
				new int[] { 16, 60 },0));
		filterEffects.add(new FilterEffect("Exposure",
				R.drawable.prev_basic_exposure, FilterType.EXPOSURE, new int[] {
						17, 55 },0));

		filterEffects.add(new FilterEffect("Hue", R.drawable.prev_basic_hue,
				FilterType.HUE, new int[] { 22, 50 },0));

		
		

		filterEffects.add(new FilterEffect("Shade", R.drawable.prev_basic_shade,
				FilterType.TONE_CURVE_SHADE, new int[] { 3, 50 },0));

		// The only entry in the catalog whose int array has four values instead of two. Code that
		// reads these arrays cannot assume a length of two.
		filterEffects.add(new FilterEffect("Color Tint",
				R.drawable.prev_basic_colortint, FilterType.RGB, new int[] { 0,
						50, 50, 50 },0));
		filterEffects.add(new FilterEffect("Strengthen",
				R.drawable.prev_basic_strengthen, FilterType.TONE_CURVE_STRENGTH,
				new int[] { 10, 30 },0));

		
		// BASIC becomes the third name in categoriesList.
		filters.put(filterCateg, filterEffects);
		categoriesList.add(filterCateg);

		
		

		// ARTISTIC

		filterCateg = "ARTISTIC";
		// ARTISTIC also has no premium block. It holds 24 entries for either value of isPremium.
		filterEffects = new ArrayList<FilterEffect>();

		// The ARTISTIC "Normal" entry follows the same pattern as the other three categories:
		// FilterType.NONE with { 23, 50 }.
		filterEffects.add(new FilterEffect("Normal", R.drawable.artisticpreview, FilterType.NONE, new int [] {23,50},0));

		filterEffects.add(new FilterEffect("Toonish", R.drawable.prev_artistic_toonish,
				FilterType.TOON, new int[] { 3, 50 }, 0));
	
		filterEffects.add(new FilterEffect("Sketch", R.drawable.prev_artistic_sketch,
				FilterType.SKETCH, new int[] { 23, 50 },0));

		filterEffects.add(new FilterEffect("Smooth Toon",
				R.drawable.prev_artistic_smoothtoon, FilterType.SMOOTH_TOON,
				new int[] { 3, 50 },0));
		
		filterEffects.add(new FilterEffect("Black White", R.drawable.prev_artistic_blackwhite,
				FilterType.WEAK_PIXEL_INCLUSION, new int[] { 23, 50 },0));
		
		filterEffects.add(new FilterEffect("Bulge Distortion", R.drawable.prev_artistic_bulgedistortion,
				FilterType.BULGE_DISTORTION, new int[] { 15, 50 },0));
		
		filterEffects.add(new FilterEffect("Blur Box", R.drawable.prev_artistic_blurbox,
				FilterType.BOX_BLUR, new int[] { 23, 70 },0));

		filterEffects.add(new FilterEffect("Xeno", R.drawable.prev_artistic_xeno,
				FilterType.TONE_CURVE_XENO, new int[] { 18, 20 },0));

		filterEffects.add(new FilterEffect("Devo", R.drawable.prev_artistic_devo,
				FilterType.NON_MAXIMUM_SUPPRESSION, new int[] { 23, 50 },0));
		filterEffects.add(new FilterEffect("Povo", R.drawable.prev_artistic_povo,
				FilterType.LAPLACIAN, new int[] { 24, 50 },0));


		// The display name "Remedy" also appears among the premium UNIQUE entries, with a
		// different drawable and FilterType. Names repeat across categories as well as within
		// them.
		filterEffects.add(new FilterEffect("Remedy", R.drawable.prev_artistic_remedy,
				FilterType.KUWAHARA, new int[] { 23, 50 },0));

		filterEffects.add(new FilterEffect("Sobel", R.drawable.prev_artistic_sobel,
				FilterType.SOBEL_EDGE_DETECTION, new int[] { 23, 50 },0));

		filterEffects.add(new FilterEffect("Pixelation",
				R.drawable.prev_artistic_pixelation, FilterType.PIXELATION,
				new int[] { 7, 50 },0));

		// The three "Artisanal" entries all pass { 27, 50 }. They are told apart only by
		// FALSE_COLOR, FALSE_COLOR_1 and FALSE_COLOR_2 and by their preview drawables.
		filterEffects.add(new FilterEffect("Artisanal Red",
				R.drawable.prev_artistic_artisanalred, FilterType.FALSE_COLOR,
				new int[] { 27, 50 },0));

		filterEffects.add(new FilterEffect("Artisanal Blue",
				R.drawable.prev_artistic_artisanalblue, FilterType.FALSE_COLOR_1,
				new int[] { 27, 50 },0));

		filterEffects.add(new FilterEffect("Artisanal Pink",
				R.drawable.prev_artistic_artisanalpink, FilterType.FALSE_COLOR_2,
				new int[] { 27, 50 },0));

		filterEffects.add(new FilterEffect("CGA", R.drawable.prev_artistic_cga,
				FilterType.CGA_COLORSPACE, new int[] { 23, 50 },0));

		filterEffects.add(new FilterEffect("Convolution",
				R.drawable.prev_artistic_convolution,
				FilterType.THREE_X_THREE_CONVOLUTION, new int[] { 23, 50 },0));

		filterEffects.add(new FilterEffect("Crosshatch",
				R.drawable.prev_artistic_crosshatch, FilterType.CROSSHATCH,
				new int[] { 24, 50 }, 0));

		filterEffects.add(new FilterEffect("Emboss", R.drawable.prev_artistic_emboss,
				FilterType.EMBOSS, new int[] { 19, 50 },0));

		filterEffects.add(new FilterEffect("Nightly", R.drawable.prev_artistic_nightly,
				FilterType.FILTER_GROUP, new int[] { 23, 50 },0));

		// Swirl's second array value is 10, the lowest second value anywhere in the catalog. Most
		// ARTISTIC entries use 50.
		filterEffects.add(new FilterEffect("Swirl", R.drawable.prev_artistic_swirl,
				FilterType.SWIRL, new int[] { 23, 10 }, 0));

		filterEffects.add(new FilterEffect("Glass Sphere",
				R.drawable.prev_artistic_glasssphere, FilterType.GLASS_SPHERE,
				new int[] { 23, 50 }, 0));

		filterEffects.add(new FilterEffect("Sphere Refraction",
				R.drawable.prev_artistic_sphererefraction, FilterType.SPHERE_REFRACTION,
				new int[] { 24, 50 }, 0));

	
		
		// ARTISTIC is stored last and becomes the fourth and final name in categoriesList.
		filters.put(filterCateg, filterEffects);
		categoriesList.add(filterCateg);
		
		// The map always holds exactly four keys. Only the sizes of the ICONIC and UNIQUE lists
		// depend on isPremium. categoriesList now matches this map's keys in build order, until
		// the next call replaces it.
		return filters;
	}
}
