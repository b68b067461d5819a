/*
 * Item-click handler that looks up the clicked movie in the fragment's kids adapter by position.
 * It then navigates to the vodInfoFragment destination with a bundle holding the movie, its id and
 * the position.
 */
package app.ui.kids.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class KidsMovieClickListener implements AdapterView.OnItemClickListener {

    public final KidsFragment fragment;

    public KidsMovieClickListener(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        KidsFragment this$0 = fragment;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The position indexes the adapter's items directly, so the grid must be backed by that
        // same list. getKidsAdapter must also already be set when a click arrives.
        MovieList.Data movieItem = this$0.getKidsAdapter().items.get(position);
        // bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable, and
        // throws for others. The position is boxed as Integer so it is stored as an int.
        ViewUtils.navigate(this$0, R.id.action_kidsFragment_to_vodInfoFragment,
                BundleKt.bundleOf(new Pair<>("movieItem", movieItem), new Pair<>("movieId", movieItem.id), new Pair<>("position", Integer.valueOf(position))),
                null, null, 12);
    }

}
