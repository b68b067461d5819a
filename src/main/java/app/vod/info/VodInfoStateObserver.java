/*
 * Handles the movie details result for the VOD info screen and starts the rest of its loading
 * chain. On success it either sets the rating text or hides the IMDb logo. It then builds the
 * source list from type-1 URLs and picks the current source. Finally it either looks the movie up
 * by IMDb id, handing over to ImdbIdObserver, or binds the fragment's movie data at once when
 * there is no id. Errors are logged, and loading is logged only when a Timber tree is planted.
 */
package app.vod.info;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import android.content.Context;

import app.data.Resource;
import app.player.sources.adapter.MovieSourceListAdapter;
import app.ui.binding.FragmentVodInfoBinding;
import app.util.ViewUtils;

import com.melvetia.tmdb.api.MovieAPI;
import com.melvetia.tmdb.api.RetrofitBuilder;
import com.melvetia.tmdb.repository.Repository;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class VodInfoStateObserver implements Observer<Resource> {
    public final VodInfoFragment fragment;

    public VodInfoStateObserver(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource movieResource) {
        VodInfoFragment f = this.fragment;
        // status ordinal: 0 success, 1 error, 2 loading
        switch (movieResource.status.ordinal()) {
            case 0:
                MovieList.Data data = (MovieList.Data) movieResource.data;
                Double ratingValue;
                String rating;
                // Null data or a null rating gives a null string, which is not "0.0" and so takes
                // the show branch; with null data the checkNotNull in that branch then throws.
                if (data != null && (ratingValue = data.rating) != null) {
                    rating = ratingValue.toString();
                } else {
                    rating = null;
                }
                // An exact, case-sensitive text match: a rating of 0.0 renders as "0.0" and hides
                // the logo, while 7.5 renders as "7.5" and is shown.
                if (kotlin.text.StringsKt.equals(rating, "0.0", false)) {
                    AppCompatImageView appCompatImageView = f.getBinding().imdbLogo;
                    ViewUtils.hide(appCompatImageView);
                } else {
                    AppCompatImageView appCompatImageView2 = f.getBinding().imdbLogo;
                    ViewUtils.show(appCompatImageView2);
                    FragmentVodInfoBinding binding = f.getBinding();
                    Object data2 = movieResource.data;
                    Intrinsics.checkNotNull(data2);
                    String ratingText = String.valueOf(((MovieList.Data) data2).rating);
                    FragmentVodInfoBinding bindingImpl = binding;
                    bindingImpl.rating = ratingText;
                    // Repeats a generated binding setter by hand: mark the field dirty under the
                    // binding's lock, notify the property, then schedule a rebind.
                    synchronized (bindingImpl) {
                        bindingImpl.dirtyFlags |= 1L;
                    }
                    bindingImpl.notifyPropertyChanged(21);
                    bindingImpl.requestRebind();
                }
                Object data3 = movieResource.data;
                Intrinsics.checkNotNull(data3);
                Collection urlCollection = ((MovieList.Data) data3).urls;
                // A null or empty URL list skips source setup entirely, leaving the fragment's
                // adapter and current source untouched.
                if (urlCollection != null && !urlCollection.isEmpty()) {
                    List<MovieList.Data.Url> urls = ((MovieList.Data) movieResource.data).urls;
                    if (urls != null) {
                        ArrayList<MovieList.Data.Url> downloadUrls = new ArrayList<>();
                        int i = 0;
                        int size = urls.size() - 1;
                        if (size >= 0) {
                            // Keeps, in order, each non-null URL whose type is 1, with the index
                            // running from 0 to size inclusive. Example: types [1, 2, null, 1]
                            // keep the first and last entries.
                            while (true) {
                                int i2 = i + 1;
                                MovieList.Data.Url url = urls.get(i);
                                Integer type;
                                if (url != null && (type = url.type) != null && type.intValue() == 1) {
                                    MovieList.Data.Url url2 = urls.get(i);
                                    if (url2 != null) {
                                        downloadUrls.add(url2);
                                    }
                                }
                                if (i2 > size) {
                                    break;
                                } else {
                                    i = i2;
                                }
                            }
                        }
                        Context requireContext = f.requireContext();
                        // A fresh adapter is built on every success and replaces the previous one
                        // on both the fragment and the source list view.
                        MovieSourceListAdapter sourceAdapter = new MovieSourceListAdapter(requireContext, downloadUrls);
                        f.urlAdapter = sourceAdapter;
                        f.getBinding().vodSourceListview.setAdapter(f.getUrlAdapter());
                        if (!f.getUrlAdapter().isEmpty()) {
                            // selectedUrlPosition indexes the filtered list, not the full URL
                            // list, so it chooses among type-1 sources only.
                            f.currentUrl = f.getUrlAdapter().getItem(f.selectedUrlPosition);
                            f.updateCurrentSource();
                        } else {
                            // With no type-1 sources, the change-source and change-subtitle
                            // buttons are hidden.
                            AppCompatButton appCompatButton = f.getBinding().changeSourceButton;
                            ViewUtils.hide(appCompatButton);
                            AppCompatButton appCompatButton2 = f.getBinding().changeSubtitleButton;
                            ViewUtils.hide(appCompatButton2);
                        }
                        f.getUrlAdapter();
                    }
                    f.updateCurrentSource();
                }
                if (((MovieList.Data) movieResource.data).imdbId != null) {
                    // look the movie up by its IMDb id and observe the result
                    CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                    kotlin.coroutines.CoroutineContext dispatcher = Dispatchers.getIO();
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
                    MovieAPI movieApi = (MovieAPI) RetrofitBuilder.getRetrofit(RetrofitBuilder.getClient()).create(MovieAPI.class);
                    Repository repository = new Repository(movieApi);
                    String imdbId = ((MovieList.Data) movieResource.data).imdbId;
                    Intrinsics.checkNotNull(imdbId);
                    // The flow runs on the IO dispatcher. Because it is observed with the view
                    // lifecycle owner, delivery stops once the fragment's view is destroyed.
                    kotlinx.coroutines.flow.Flow flow = repository.getMovieByIMDBId(imdbId);
                    androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.flowOn(flow, dispatcher)).observe(f.getViewLifecycleOwner(), new ImdbIdObserver(f));
                } else {
                    // Without an IMDb id there is nothing to look up, so the fragment binds its
                    // own movie data now.
                    f.bindMovieData();
                }
                return;
            case 1:
                // An error only logs; no views change.
                Timber.e(movieResource.message);
                return;
            case 2:
                if (Timber.treeCount() > 0) {
                    Timber.d("Loading");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
