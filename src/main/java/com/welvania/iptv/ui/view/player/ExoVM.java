package com.welvania.iptv.ui.view.player;

import app.data.Resource;
import app.common.core.repository.CineflixRepository;

import com.welvania.iptv.api.models.dralatra.movies.GetUrl;
import com.welvania.iptv.base.BaseDralatraVM;
import com.welvania.iptv.repository.CineflixRepository$getUrl$1;
import com.welvania.iptv.repository.CineflixRepository$getUrl$2;

import kotlin.jvm.internal.Intrinsics;

import g1.a.d2.d;
import g1.a.d2.l;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

import y0.q.a0;

/**
 * View model that fetches stream URL lists through the repository.
 */
public final class ExoVM extends BaseDralatraVM {
    public CineflixRepository dralatraRepository;

    public ExoVM(final CineflixRepository dralatraRepository) {
        // Rejects a null repository at construction. The message names the parameter.
        Intrinsics.e(dralatraRepository, ExoVM.getRepositoryParamName());
        this.dralatraRepository = dralatraRepository;

        new a0();
    }

    public static String getUrlParamName() {
        return "url";
    }

    public static String getRepositoryParamName() {
        return "dralatraRepository";
    }

    /**
     * Returns a flow built from the repository's getUrl block and action. The url must be
     * non-null, and it is checked before the flow is built.
     */
    public final Flow<Resource<List<GetUrl>>> loadUrls(final String url) {
        final String urlParamName = getUrlParamName();
        Intrinsics.e(url, urlParamName);
        CineflixRepository dralatraRepository = this.dralatraRepository;
        Objects.requireNonNull(dralatraRepository);
        Intrinsics.e(url, urlParamName);
        CineflixRepository$getUrl$1 block = new CineflixRepository$getUrl$1(url, dralatraRepository, null);
        l flow = new l<>(block);
        CineflixRepository$getUrl$2 action = new CineflixRepository$getUrl$2(null);
        // The flow is bound to the dispatcher passed here.
        return f1.n.q.a.e1.m.s1.a.q0(new d(flow, action), Dispatchers.c_3);
    }
}
