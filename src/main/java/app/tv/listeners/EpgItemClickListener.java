/*
 * On a click, the clicked row is highlighted in the adapter, the programme's start is parsed and
 * moved to the device time zone, and the minutes from that start to the fragment's current
 * playback second are stored in timeShiftMinutes. That value then picks a seek direction and
 * distance on the fragment. The seek only happens when the programme started before now and the
 * fragment's isFirstLoad is set; otherwise a broadcast-not-available message is shown. The
 * listener reads and writes fragment state directly: epgProgramAdapter, programmes, currentTime,
 * timeShiftMinutes and isFirstLoad.
 */
package app.tv.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.tv.ui.model.EpgProgramAdapter;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvVM;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import app.util.ViewUtils;

/**
 * Handles a click on an EPG programme: marks it as selected in the adapter and
 * seeks playback relative to the programme's start time, or shows a
 * "broadcast not available" message when it can't be played.
 * */
public final class EpgItemClickListener implements AdapterView.OnItemClickListener {

   /**
    * Each name getter returns the text passed to the Kotlin Intrinsics checks, so a failed check
    * names the value it was reading.
    */
   public static String getOuterInstanceName() {
       return "this$0";
   }

    public static String getEpgListName() {
        return "epgList";
    }

    public static String getListName() {
        return "list";
    }

    public static String getDateTimeFormatPattern() {
        return "yyyMMddHHmmss Z";
    }

    public static String getBroadcastNotAvailableName() {
        return "getString(R.string.broadcast_not_available)";
    }

    public static String getEpgProgramAdapterName() {
        return "epgProgramAdapter";
    }

    public static String getOnPlayLocalTimeName() {
        return "onPlayLocalTime";
    }

   public final TvFragment fragment;

   public EpgItemClickListener(TvFragment fragment) {
       this.fragment = fragment;
   }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                      final int position, long id) {
        TvFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, getOuterInstanceName());
        EpgProgramAdapter epgProgramAdapter = fragment.epgProgramAdapter;

        if (epgProgramAdapter != null) {
            // Storing the clicked position and notifying the adapter redraws the list, so the
            // clicked row shows as selected.
            epgProgramAdapter.position = position;
            epgProgramAdapter.notifyDataSetChanged();
        } else {
            String epgProgramAdapterName = getEpgProgramAdapterName();
            Intrinsics.throwUninitializedPropertyAccessException(epgProgramAdapterName);
            throw null;
        }

        TvVM vm = fragment.getViewModel();
        List<Programme> list = fragment.programmes;
        // These lines only fail fast on a missing view model, programme list or repository; the
        // repository is checked but not used further.
        Objects.requireNonNull(vm);
        String listName = getListName();
        Intrinsics.checkNotNullParameter(list, listName);

        Objects.requireNonNull(vm.getTvRepository());
        List<Programme> epgList = list;
        String epgListName = getEpgListName();

        Intrinsics.checkNotNullParameter(epgList, epgListName);

        // The pattern reads a compact date-time followed by a numeric offset, and the parsed value
        // keeps that offset until it is converted below.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(getDateTimeFormatPattern());
        // get throws IndexOutOfBoundsException if the clicked position is outside the programmes
        // list.
        String epgStart = epgList.get(position).getStart();
        Intrinsics.checkNotNull(epgStart);
        // The parsed start is converted to the device time zone and keeps its date.
        LocalDateTime parseDateTimeFormatter = OffsetDateTime.parse(epgStart, dateTimeFormatter)
                .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();

        ChronoUnit unit = ChronoUnit.MINUTES;
        // Only the presence of currentTime is checked here; the minute count itself comes from
        // getCurrentEpochSeconds.
        LocalTime onPlayLocalTime = fragment.currentTime;

        if (onPlayLocalTime != null) {
            Objects.requireNonNull(unit);
            // Minutes from programme start to the play position, on the date the catch-up stream
            // gives it, e.g. start 23:00 and play time 00:30 the next day give 90, while a start
            // after the play time gives a negative value.
            LocalDateTime onPlayDateTime = LocalDateTime.ofInstant(
                    Instant.ofEpochSecond(fragment.getCurrentEpochSeconds()), ZoneId.systemDefault());
            // until counts whole minutes and drops any partial minute, so 89.5 minutes gives 89,
            // and the long result is cast to int.
            fragment.timeShiftMinutes =
                    (int) parseDateTimeFormatter.until(onPlayDateTime, unit);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException(getOnPlayLocalTimeName());
            throw null;
        }

        // A programme that started before now can be sought to only while isFirstLoad is set; a
        // future start, or any click once isFirstLoad is false, shows the message instead.
        if(parseDateTimeFormatter.isBefore(LocalDateTime.now())
                && fragment.isFirstLoad) {
            int timeShiftMinutes = fragment.timeShiftMinutes;

            // The sign picks the direction: 90 seeks back 90 minutes, -15 seeks forward 15, and 0
            // calls seekBack(0).
            if(timeShiftMinutes < 0) {
                fragment.seekForward(Math.abs(timeShiftMinutes));
            } else {
                fragment.seekBack(timeShiftMinutes);
            }

        }
        else {
            // The localized text is fetched from the fragment's resources and shown through the
            // fragment.
            String broadcastNotAvailable = fragment.getString(R.string.broadcast_not_available);
            Intrinsics.checkNotNullExpressionValue(broadcastNotAvailable, getBroadcastNotAvailableName());

            ViewUtils.showMessage(fragment, broadcastNotAvailable);
        }
    }


}
