package app.tv.listeners;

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
import com.welvania.iptv.ui.view.tv.TvFragment$tvChannelDaysListOnItemClickListener$1$1$2;
import com.welvania.iptv.ui.view.tv.TvVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Rebuilds the programme guide for the day at index position of the fragment's day adapter each
 * time a Resource<Tv> arrives.
 */
public final class EpgDataObserver<T> implements Observer<T> {
    public final TvFragment fragment;
    public final int position;

    /**
     * position is fixed at construction, so showing a different day needs a new observer.
     */
    public EpgDataObserver(TvFragment tvFragment, int i) {
        this.fragment = tvFragment;
        this.position = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        // Unchecked cast: the observed source must emit Resource instances, or this throws
        // ClassCastException.
        Resource<Tv> resource = (Resource) t;
        // Branches on the declaration order of the status enum, so reordering its constants
        // changes which branch runs. Ordinals other than 0, 1 and 2 do nothing.
        int ordinal = resource.status.ordinal();
        String contextCheck = "requireContext()";
        String programAdapterName = "epgProgramAdapter";
        int currentIndex = 0;
        if (ordinal == 0) {
            // Cleared first so each emission replaces the list instead of appending to it.
            this.fragment.programmes.clear();
            Tv tv = resource.data;
            f1.j.b.h.c(tv);
            int size = tv.programme.size();
            // Every start and stop string is read through this pattern, both in the day filter and
            // in the search below.
            String datePattern = "yyyMMddHHmmss Z";
            String dayAdapterName = "epgDayAdapter";
            // Keep only the programmes that start on the selected day
            if (size > 0) {
                // Visits each programme once, in order, reading element index - 1 after the
                // increment. An empty list skips the loop.
                int index = 0;
                while (true) {
                    index++;
                    TvVM viewModel = this.fragment.getViewModel();
                    String start = resource.data.programme.get(index - 1).start;
                    f1.j.b.h.c(start);
                    ListAdapter2 dayAdapter = this.fragment.epgDayAdapter;
                    // A missing day adapter aborts the whole update with an exception before any
                    // list is shown.
                    if (dayAdapter == null) {
                        f1.j.b.h.l(dayAdapterName);
                        throw null;
                    }
                    int day = ((DateKey) dayAdapter.getItem(this.position)).date.s;
                    Objects.requireNonNull(viewModel);
                    f1.j.b.h.e(start, "start");
                    Objects.requireNonNull(viewModel.tvRepository);
                    f1.j.b.h.e(start, "start");
                    if (LocalDateTime.w(start, j1.e.a.d.b.a(datePattern)).r.s == day) {
                        this.fragment.programmes.add(resource.data.programme.get(index - 1));
                    }
                    if (index >= size) {
                        break;
                    }
                }
            }
            ListAdapter2 selectedDayAdapter = this.fragment.epgDayAdapter;
            if (selectedDayAdapter == null) {
                f1.j.b.h.l(dayAdapterName);
                throw null;
            }
            int selectedDay = ((DateKey) selectedDayAdapter.getItem(this.position)).date.s;
            // Only a selected day equal to today's gets a search for the programme on air. Any
            // other day starts at the top with isFirstLoad false.
            int today = LocalDateTime.t().r.s;
            if (selectedDay == today) {
                TvFragment tvFragment = this.fragment;
                TvVM viewModel2 = tvFragment.getViewModel();
                List<Programme> programmeList = this.fragment.programmes;
                Objects.requireNonNull(viewModel2);
                f1.j.b.h.e(programmeList, "list");
                Objects.requireNonNull(viewModel2.tvRepository);
                f1.j.b.h.e(programmeList, "list");
                j1.e.a.d.b dateTimeFormatter = j1.e.a.d.b.a(datePattern);
                j1.e.a.d.b timeFormatter = j1.e.a.d.b.a("HH:mm");
                // This is -1 for an empty list, which skips the search and leaves index 0.
                int lastIndex = programmeList.size() - 1;
                // Find the programme airing now; falls back to the first one
                search:
                {
                    if (lastIndex >= 0) {
                        currentIndex = 0;
                        while (true) {
                            int next = currentIndex + 1;
                            String startText = programmeList.get(currentIndex).start;
                            f1.j.b.h.c(startText);
                            LocalDateTime start = LocalDateTime.w(startText, dateTimeFormatter);
                            String stopText = programmeList.get(currentIndex).stop;
                            f1.j.b.h.c(stopText);
                            LocalDateTime stop = LocalDateTime.w(stopText, dateTimeFormatter);
                            // The current time is read again on every iteration.
                            String nowHour = String.valueOf(LocalDateTime.t().s.s);
                            String nowMinute = String.valueOf(LocalDateTime.t().s.t);
                            String startHourText = String.valueOf(start.s.s);
                            String stopHourText = String.valueOf(stop.s.s);
                            String startMinuteText = String.valueOf(start.s.t);
                            String stopMinuteText = String.valueOf(stop.s.t);
                            byte startHour = start.s.s;
                            // Each part is padded to two digits so the text fits "HH:mm"; hour 9
                            // and minute 5 become "09:05".
                            if (startHour < 10) {
                                startHourText = f1.j.b.h.j("0", Integer.valueOf(startHour));
                            }
                            byte startMinute = start.s.t;
                            if (startMinute < 10) {
                                startMinuteText = f1.j.b.h.j("0", Integer.valueOf(startMinute));
                            }
                            byte stopHour = stop.s.s;
                            if (stopHour < 10) {
                                stopHourText = f1.j.b.h.j("0", Integer.valueOf(stopHour));
                            }
                            byte stopMinute = stop.s.t;
                            if (stopMinute < 10) {
                                stopMinuteText = f1.j.b.h.j("0", Integer.valueOf(stopMinute));
                            }
                            if (Integer.parseInt(nowHour) < 10) {
                                nowHour = f1.j.b.h.j("0", nowHour);
                            }
                            if (Integer.parseInt(nowMinute) < 10) {
                                nowMinute = f1.j.b.h.j("0", nowMinute);
                            }
                            // Only hours and minutes take part in the comparison; seconds and the
                            // date are dropped.
                            LocalTime now = LocalTime.z(nowHour + ":" + nowMinute, timeFormatter);
                            String startClock = CollectionUtils.join(startHourText, ':', startMinuteText);
                            String stopClock = CollectionUtils.join(stopHourText, ':', stopMinuteText);
                            LocalTime startTime = LocalTime.z(startClock, timeFormatter);
                            LocalTime stopTime = LocalTime.z(stopClock, timeFormatter);
                            // The first programme that passes wins, so list order decides between
                            // overlapping entries.
                            if (now.q(startTime) && now.r(stopTime)) {
                                break search;
                            }
                            if (next > lastIndex) {
                                break;
                            }
                            currentIndex = next;
                        }
                    }
                    // Reached when the list is empty or no programme matched.
                    currentIndex = 0;
                }
                // currentIndex is a position in the programmes list.
                tvFragment.currentChannelIndex = currentIndex;
                this.fragment.isFirstLoad = true;
            } else {
                this.fragment.isFirstLoad = false;
                this.fragment.currentChannelIndex = 0;
            }
            TvFragment tvFragment2 = this.fragment;
            Context context = tvFragment2.w0();
            f1.j.b.h.d(context, contextCheck);
            ArrayList<Programme> arrayList = tvFragment2.programmes;
            // The adapter gets the fragment's own programmes list, not a new list.
            tvFragment2.epgProgramAdapter = new EpgProgramAdapter(context, arrayList);
            ViewDataBinding viewDataBinding = tvFragment2.binding;
            f1.j.b.h.c(viewDataBinding);
            ListView listView = ((TvLiveBindingBase) viewDataBinding).categoryList;
            EpgProgramAdapter epgProgramAdapter = tvFragment2.epgProgramAdapter;
            if (epgProgramAdapter == null) {
                f1.j.b.h.l(programAdapterName);
                throw null;
            }
            listView.setAdapter(epgProgramAdapter);
            // The coroutine starts only after the new adapter is attached to the list view.
            if (tvFragment2.epgProgramAdapter != null) {
                g1.a.h0 dispatchers = g1.a.h0.a;
                f1.n.q.a.e1.m.s1.a.X0(tvFragment2.lifecycleScope, g1.a.e2.q.c, null, new TvFragment$tvChannelDaysListOnItemClickListener$1$1$2(tvFragment2, null), 2, null);
            }
        } else if (ordinal == 1) {
            // Status 1 shows an empty guide, while fragment.programmes keeps its old contents.
            TvFragment tvFragment3 = this.fragment;
            Context context2 = tvFragment3.w0();
            f1.j.b.h.d(context2, contextCheck);
            ArrayList<Programme> arrayList2 = new ArrayList<>();
            tvFragment3.epgProgramAdapter = new EpgProgramAdapter(context2, arrayList2);
            ViewDataBinding viewDataBinding2 = tvFragment3.binding;
            f1.j.b.h.c(viewDataBinding2);
            ListView listView2 = ((TvLiveBindingBase) viewDataBinding2).categoryList;
            EpgProgramAdapter epgProgramAdapter2 = tvFragment3.epgProgramAdapter;
            if (epgProgramAdapter2 != null) {
                listView2.setAdapter(epgProgramAdapter2);
                BaseAdapter baseAdapter = tvFragment3.epgProgramAdapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                } else {
                    f1.j.b.h.l(programAdapterName);
                    throw null;
                }
            } else {
                f1.j.b.h.l(programAdapterName);
                throw null;
            }
        } else if (ordinal == 2 && m1.a.b.d() > 0) {
            Object[] args = new Object[0];
            m1.a.b.c(null, "Loading", args);
        }
    }
}
