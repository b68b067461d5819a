/*
 * Builds EPG programme rows: for each Programme, computeProgress turns its start and stop strings
 * into local HH:mm labels and a percentage elapsed, and getView binds those and the programme to a
 * recycled binding and drives a progress indicator from that percentage. The row at the adapter's
 * position gets a distinct background.
 */
package app.tv.ui.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemEpgProgramBinding
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import timber.log.Timber
import com.welvania.iptv.api.models.epg.Programme
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class EpgProgramAdapter(
    private val context: Context,
    private val data: List<Programme>
) : ListAdapter2<Programme>(context, data) {

    /**
     * Returns the start and end as "HH:mm" and the elapsed percentage of the programme,
     * which is 0 unless the programme is running now.
     */
    fun computeProgress(start: String, stop: String): TimeValue {

        // Start and stop hold date-time digits, a space and an offset such as +0100. Both are
        // converted to the device time zone, the one LocalDateTime.now() uses.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyMMddHHmmss Z")

        val progStart = OffsetDateTime.parse(start, dateTimeFormatter).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        val progEnd = OffsetDateTime.parse(stop, dateTimeFormatter).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

        // Pads to two digits, e.g. 7 becomes "07".
        fun Int.pad(): String = if (this < 10) "0$this" else this.toString()

        val startString = "${progStart.hour.pad()}:${progStart.minute.pad()}"
        val endString = "${progEnd.hour.pad()}:${progEnd.minute.pad()}"

        // until counts whole minutes and truncates, so 20:00 to 20:59:59 gives 59.
        val totalTime = progStart.until(progEnd, ChronoUnit.MINUTES)
        val timePassed = progStart.until(LocalDateTime.now(), ChronoUnit.MINUTES)

        // A non-zero percentage needs now strictly after start and before end.
        return if (LocalDateTime.now().isAfter(progStart) && LocalDateTime.now().isBefore(progEnd)
        ) {
            // Example: start 20:00, stop 21:00, now 20:15 gives 15 / 60 * 100 = 25.
            val percentage = (timePassed.toFloat() / totalTime) * 100
            TimeValue(startString, endString, percentage)
        } else {
            TimeValue(startString, endString, 0f)
        }
    }

    override fun getView(index: Int, view: View?, parent: ViewGroup?): View {
        // The binding is kept in the root tag so recycled views skip inflation; a recycled view
        // must come from this adapter for the cast to hold.
        val binding: ItemEpgProgramBinding = if (view == null) {
            ItemEpgProgramBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                root.tag = this
            }
        } else {
            view.tag as ItemEpgProgramBinding
        }
        binding.container.background =
            if (position == index) ContextCompat.getDrawable(
                context,
                R.drawable.epg_program_selected
            )
            else ContextCompat.getDrawable(context, R.drawable.epg_program_selector)

        // Both fields must be non-null, or !! throws NullPointerException while the row is drawn.
        val start = data[index].start!!
        val stop = data[index].stop!!
        val timeValue = computeProgress(start, stop)

        binding.timeValue = timeValue
        val programme = items[index]
        // Formatting the programme string is skipped when no Timber tree is planted.
        if (Timber.treeCount() > 0) Timber.d(" epg prog: $programme")

        val programme1 = items[index]
        binding.programme = programme1

        // Each computeProgress call reads the clock again. A result of 0, meaning the programme is
        // not running, hides the indicator; otherwise the percentage is truncated to an int, so
        // 25.8 shows as 25.
        if (!(computeProgress(start, stop).result < 0f) &&
            !(computeProgress(start, stop).result > 100f)
        ) {
            if (computeProgress(start, stop).result == 0f) binding.progressIndicator.hide()
            else binding.progressIndicator.apply {
                progress = computeProgress(start, stop).result.toInt()
                show()
            }
        }
        return binding.root
    }
}
