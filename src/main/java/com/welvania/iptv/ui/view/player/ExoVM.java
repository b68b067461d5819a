/*
 * View model for the player that passes a URL to DralatraRepository and returns the repository's
 * flow of Resource-wrapped GetUrl lists. The repository, set once in the constructor, is its only
 * state.
 */
package com.welvania.iptv.ui.view.player;

import app.data.Resource;
import app.iptv.core.repository.DralatraRepository;

import com.welvania.iptv.api.models.dralatra.movies.GetUrl;
import com.welvania.iptv.base.BaseVM;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.MutableLiveData;

public final class ExoVM extends BaseVM {
    public DralatraRepository dralatraRepository;

    public ExoVM(final DralatraRepository dralatraRepository) {
        // A null repository fails here, with the message naming the parameter returned by
        // getRepositoryParamName.
        Intrinsics.checkNotNullParameter(dralatraRepository, ExoVM.getRepositoryParamName());
        this.dralatraRepository = dralatraRepository;

        new MutableLiveData();
    }

    public static String getUrlParamName() {
        return "url";
    }

    public static String getRepositoryParamName() {
        return "dralatraRepository";
    }

    /**
     * The flow is returned as the repository gives it; collecting it and handling its Resource
     * states is left to the caller.
     */
    public final Flow<Resource<List<GetUrl>>> loadUrls(final String url) {
        final String urlParamName = getUrlParamName();
        // A null url fails here, naming the parameter returned by getUrlParamName.
        Intrinsics.checkNotNullParameter(url, urlParamName);
        DralatraRepository dralatraRepository = this.dralatraRepository;
        Objects.requireNonNull(dralatraRepository);
        Intrinsics.checkNotNullParameter(url, urlParamName);
        // The repository's flow runs on the IO dispatcher.
        return dralatraRepository.getUrl(url);
    }
}
