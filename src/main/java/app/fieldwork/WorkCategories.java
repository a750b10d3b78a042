/*
 * Lists the string resource ids for four warehouse categories in a fixed order: cables, closures,
 * tools and consumables.
 */
package app.fieldwork;

import java.util.List;

import ru.prrsi.montazhnik.R;

public final class WorkCategories
{
	public static final WorkCategories INSTANCE = new WorkCategories();
	public static final int $stable = 8;

	/**
	 * Arrays.asList makes this list fixed-size; add and remove throw.
	 */
	public static final List<Integer> CATEGORY_IDS = java.util.Arrays.asList(new Integer[] {Integer.valueOf(R.string.wh_cat_cables), Integer.valueOf(R.string.wh_cat_closures), Integer.valueOf(R.string.wh_cat_tools), Integer.valueOf(R.string.wh_cat_consumables)});
}
