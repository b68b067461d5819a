/*
 * Fills the EPG programme list for one chosen day from a Resource<Tv>. On status ordinal 0 it
 * keeps the programmes whose start falls on the selected day-of-month. If that day is today, it
 * finds the programme airing now and stores its index and a first-load flag on the fragment. It
 * then installs a new EpgProgramAdapter and schedules a scroll on the main dispatcher. Ordinal 1
 * shows an empty adapter, and ordinal 2 only logs "Loading".
 */
package app.tv.listeners;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlinx.coroutines.Dispatchers;
import org.threeten.bp.format.DateTimeFormatter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.data.Resource;
import app.support.CollectionUtils;
import app.tv.ui.model.EpgProgramAdapter;
import app.tv.ui.model.date.DateKey;
import app.ui.adapters.ListAdapter2;
import app.ui.binding.TvLiveBindingBase;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.api.models.epg.Tv;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.ScrollCategoryListToCurrentChannelKt;
import com.welvania.iptv.ui.view.tv.TvVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;

/**
 * Position is fixed at construction and indexes epgDayAdapter to pick the day, so another day
 * needs another observer.
 */
public final class EpgDataObserver<T> implements Observer<T> {
    public final TvFragment fragment;
    public final int position;

    public EpgDataObserver(TvFragment tvFragment, int i) {
        this.fragment = tvFragment;
        this.position = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Resource<Tv> resource = (Resource) t;
        // Branches on the enum ordinal, so reordering the status constants changes which branch
        // runs.
        int ordinal = resource.status.ordinal();
        String contextCheck = "requireContext()";
        String programAdapterName = "epgProgramAdapter";
        int currentIndex = 0;
        if (ordinal == 0) {
            // Cleared before refilling so repeated emissions do not pile up programmes.
            this.fragment.programmes.clear();
            Tv tv = resource.data;
            // Data must be non-null whenever the status has ordinal 0.
            Intrinsics.checkNotNull(tv);
            int size = tv.getProgramme().size();
            // Pattern for the feed's start and stop text: year, month, day, hours, minutes and
            // seconds, a space, then a zone offset such as +0100.
            String datePattern = "yyyMMddHHmmss Z";
            String dayAdapterName = "epgDayAdapter";
            // Keep only the programmes that start on the selected day
            if (size > 0) {
                int index = 0;
                while (true) {
                    index++;
                    TvVM viewModel = this.fragment.getViewModel();
                    // Index is 1-based here; element index-1 is the programme being tested.
                    String start = resource.data.getProgramme().get(index - 1).getStart();
                    Intrinsics.checkNotNull(start);
                    ListAdapter2 dayAdapter = this.fragment.epgDayAdapter;
                    if (dayAdapter == null) {
                        // epgDayAdapter is a lateinit-style property; if it was never assigned,
                        // this throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException(dayAdapterName);
                        throw null;
                    }
                    int day = ((DateKey) dayAdapter.getItem(this.position)).date.getDayOfMonth();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(start, "start");
                    Objects.requireNonNull(viewModel.getTvRepository());
                    Intrinsics.checkNotNullParameter(start, "start");
                    // Only the day-of-month is compared, not month or year. Parsing into
                    // LocalDateTime takes the date as written in the feed's offset, without
                    // converting it to the device zone.
                    if (LocalDateTime.parse(start, DateTimeFormatter.ofPattern(datePattern)).getDayOfMonth() == day) {
                        this.fragment.programmes.add(resource.data.getProgramme().get(index - 1));
                    }
                    if (index >= size) {
                        break;
                    }
                }
            }
            ListAdapter2 selectedDayAdapter = this.fragment.epgDayAdapter;
            if (selectedDayAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(dayAdapterName);
                throw null;
            }
            int selectedDay = ((DateKey) selectedDayAdapter.getItem(this.position)).date.getDayOfMonth();
            int today = LocalDateTime.now().getDayOfMonth();
            // The current-programme search only runs when the chosen day has today's day-of-month.
            // Other days start at index 0 with isFirstLoad false.
            if (selectedDay == today) {
                TvFragment tvFragment = this.fragment;
                TvVM viewModel2 = tvFragment.getViewModel();
                List<Programme> programmeList = this.fragment.programmes;
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(programmeList, "list");
                Objects.requireNonNull(viewModel2.getTvRepository());
                Intrinsics.checkNotNullParameter(programmeList, "list");
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(datePattern);
                DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
                // An empty programme list gives -1, skips the search and leaves the index at 0.
                int lastIndex = programmeList.size() - 1;
                // Find the programme airing now; falls back to the first one
                search:
                {
                    if (lastIndex >= 0) {
                        currentIndex = 0;
                        while (true) {
                            int next = currentIndex + 1;
                            String startText = programmeList.get(currentIndex).getStart();
                            Intrinsics.checkNotNull(startText);
                            // Unlike the day filter, start and stop are converted to the device's
                            // zone before their clock times are taken.
                            LocalDateTime start = OffsetDateTime.parse(startText, dateTimeFormatter).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
                            String stopText = programmeList.get(currentIndex).getStop();
                            Intrinsics.checkNotNull(stopText);
                            LocalDateTime stop = OffsetDateTime.parse(stopText, dateTimeFormatter).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
                            String nowHour = String.valueOf(LocalDateTime.now().getHour());
                            String nowMinute = String.valueOf(LocalDateTime.now().getMinute());
                            String startHourText = String.valueOf(start.getHour());
                            String stopHourText = String.valueOf(stop.getHour());
                            String startMinuteText = String.valueOf(start.getMinute());
                            String stopMinuteText = String.valueOf(stop.getMinute());
                            // Hour and minute strings are zero-padded so the HH:mm formatter
                            // accepts them; hour 7 and minute 5 become "07:05". Seconds are
                            // dropped, so matching is to the minute.
                            int startHour = start.getHour();
                            if (startHour < 10) {
                                startHourText = Intrinsics.stringPlus("0", Integer.valueOf(startHour));
                            }
                            int startMinute = start.getMinute();
                            if (startMinute < 10) {
                                startMinuteText = Intrinsics.stringPlus("0", Integer.valueOf(startMinute));
                            }
                            int stopHour = stop.getHour();
                            if (stopHour < 10) {
                                stopHourText = Intrinsics.stringPlus("0", Integer.valueOf(stopHour));
                            }
                            int stopMinute = stop.getMinute();
                            if (stopMinute < 10) {
                                stopMinuteText = Intrinsics.stringPlus("0", Integer.valueOf(stopMinute));
                            }
                            if (Integer.parseInt(nowHour) < 10) {
                                nowHour = Intrinsics.stringPlus("0", nowHour);
                            }
                            if (Integer.parseInt(nowMinute) < 10) {
                                nowMinute = Intrinsics.stringPlus("0", nowMinute);
                            }
                            LocalTime now = LocalTime.parse(nowHour + ":" + nowMinute, timeFormatter);
                            String startClock = CollectionUtils.join(startHourText, ':', startMinuteText);
                            String stopClock = CollectionUtils.join(stopHourText, ':', stopMinuteText);
                            LocalTime startTime = LocalTime.parse(startClock, timeFormatter);
                            LocalTime stopTime = LocalTime.parse(stopClock, timeFormatter);
                            // A programme matches when now is not before its start and either now
                            // is before its stop or the stop is not after the start. The second
                            // case covers slots crossing midnight: start 23:30, stop 00:30, now
                            // 23:45 matches because the stop is not after the start.
                            if (!now.isBefore(startTime) && (now.isBefore(stopTime) || !stopTime.isAfter(startTime))) {
                                // Leaving the labelled block skips the reset below, keeping the
                                // matching index.
                                break search;
                            }
                            if (next > lastIndex) {
                                // No programme matched, so control falls out of the loop to the
                                // reset to 0.
                                break;
                            }
                            currentIndex = next;
                        }
                    }
                    currentIndex = 0;
                }
                // Here the field holds an index into fragment.programmes, used by the later
                // scroll.
                tvFragment.currentChannelIndex = currentIndex;
                this.fragment.isFirstLoad = true;
            } else {
                this.fragment.isFirstLoad = false;
                this.fragment.currentChannelIndex = 0;
            }
            TvFragment tvFragment2 = this.fragment;
            Context context = tvFragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, contextCheck);
            ArrayList<Programme> arrayList = tvFragment2.programmes;
            // A new adapter over fragment.programmes is created on every successful emission.
            tvFragment2.epgProgramAdapter = new EpgProgramAdapter(context, arrayList);
            ViewDataBinding viewDataBinding = tvFragment2.binding;
            Intrinsics.checkNotNull(viewDataBinding);
            ListView listView = ((TvLiveBindingBase) viewDataBinding).tvChannelProgramList;
            EpgProgramAdapter epgProgramAdapter = tvFragment2.epgProgramAdapter;
            if (epgProgramAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(programAdapterName);
                throw null;
            }
            listView.setAdapter(epgProgramAdapter);
            // The adapter was just assigned, so this always launches the scroll in the fragment's
            // lifecycle scope on the main dispatcher.
            if (tvFragment2.epgProgramAdapter != null) {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                BuildersKt.launch(tvFragment2.getLifecycleRegistry(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ScrollCategoryListToCurrentChannelKt.scrollCategoryListToCurrentChannel(tvFragment2, continuation));
            }
        } else if (ordinal == 1) {
            TvFragment tvFragment3 = this.fragment;
            Context context2 = tvFragment3.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, contextCheck);
            ArrayList<Programme> arrayList2 = new ArrayList<>();
            // Ordinal 1 replaces the adapter with one over a new empty list, blanking the visible
            // schedule; fragment.programmes itself is not touched.
            tvFragment3.epgProgramAdapter = new EpgProgramAdapter(context2, arrayList2);
            ViewDataBinding viewDataBinding2 = tvFragment3.binding;
            Intrinsics.checkNotNull(viewDataBinding2);
            ListView listView2 = ((TvLiveBindingBase) viewDataBinding2).tvChannelProgramList;
            EpgProgramAdapter epgProgramAdapter2 = tvFragment3.epgProgramAdapter;
            if (epgProgramAdapter2 != null) {
                listView2.setAdapter(epgProgramAdapter2);
                BaseAdapter baseAdapter = tvFragment3.epgProgramAdapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(programAdapterName);
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(programAdapterName);
                throw null;
            }
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Object[] args = new Object[0];
            Timber.d("Loading", args);
        }
    }
}
