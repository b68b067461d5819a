/*
 * Reacts to a genre tap. When the selected genre position is 1 and the progress loader is still
 * visible, it cancels the view model's active movie-list job. It then lets the fragment switch to
 * the tapped genre, so the earlier load is not left running after the switch.
 */
package app.vod.listeners;

import app.ui.binding.VodFragmentBindingBase;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.vod.VodFragment;
import com.welvania.iptv.ui.view.vod.VodVM;

public final class VodGenreClickListener implements AdapterView.OnItemClickListener {
    public VodGenreClickListener(VodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VodFragment fragment = this.fragment;
        if (fragment.getSelectedGenrePosition() == 1) {
            ViewDataBinding binding = fragment.binding;
            // cancel a running load while the progress is still shown
            if (((VodFragmentBindingBase) binding).progress.getVisibility() == 0 ? true : false) {
                VodVM vm = fragment.getVodVM();
                // Only an active job is cancelled; a finished or already cancelled job is left
                // alone.
                if (vm.getMovieListJob().isActive()) {
                    vm.getMovieListJob().cancel(null);
                }
            }
        }
        fragment.clickGenre(position);
    }

    public final VodFragment fragment;
}
