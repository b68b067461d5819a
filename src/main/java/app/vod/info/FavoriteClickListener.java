package app.vod.info;

import android.view.View;

import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment$addToFav$1;

public final class FavoriteClickListener implements View.OnClickListener {
    public final VodInfoFragment fragment;

    public FavoriteClickListener(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VodInfoFragment f = this.fragment;
        // The value before the flip is captured and passed to the coroutine, while the item itself
        // already holds the new value.
        boolean me = f.getMovieItem().favorite;
        f.getMovieItem().favorite = !f.getMovieItem().favorite;
        f1.n.q.a.e1.m.s1.a.X0(y0.q.k.c(f), null, null, new VodInfoFragment$addToFav$1(me, f, null), 3, null);
    }
}
