package app.ui.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base adapter with generic items.
 */
public abstract class ListAdapter2<T> extends BaseAdapter
{
	/**
	 * Backing data source.
	 */
	public List<T> items;

	/**
	 * Position index, initially -1.
	 */
	public int position;

	/**
	 * Main constructor.
	 *
	 * @param context The active context
	 * @param dataSource The backing data source
	 */
	public ListAdapter2(final Context context, final List<? extends T> dataSource)
	{
		Intrinsics.checkNotNullParameter(context, contextName());
		Intrinsics.checkNotNullParameter(dataSource, dataSourceName());
		// Keeps the caller's list itself rather than a copy, so later changes to it show in
		// getCount and getItem.
		this.items = (List<T>)dataSource;
		position = -1;
	}

	public static String contextName()
	{
		return "context";
	}

	public static String dataSourceName()
	{
		return "dataSource";
	}

	/** Shows a new list. */
	public void setItems(final List<? extends T> dataSource)
	{
		this.items = (List<T>)dataSource;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public T getItem(final int position)
	{
		// A position outside 0..getCount()-1 throws from List.get.
		return items.get(position);
	}

	@Override
	public long getItemId(final int position)
	{
		return (long)position;
	}
}
