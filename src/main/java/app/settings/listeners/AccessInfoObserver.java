/*
 * Observes a Resource and acts on the ordinal of its status. Ordinal 0 fills the user settings
 * fragment's AccountInfoBinding: it stores the AccessInfo, parses the first package's start and
 * end dates with dateFormat, rewrites them with altDateFormat for display and derives a month
 * count. Ordinal 1 logs the error and ordinal 2 logs a loading line. Each binding update sets a
 * field, marks that field's dirty bit under the binding's lock, notifies the property and requests
 * a rebind. Any Throwable escapes through rethrow unchanged.
 */
package app.settings.listeners;

import app.data.Resource;
import app.ui.binding.AccountInfoBinding;

import androidx.lifecycle.Observer;

import com.welvania.iptv.api.models.access.AccessInfo;
import com.welvania.iptv.ui.view.settings.UserSettingsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Resource değişimlerini gözetleyen sınıf...
 */
public final class AccessInfoObserver implements Observer {

    public static String outerFragmentKey() {
        return "this$0";
    }

    public static String loadingLogMessage() {
        return "Settings getAccessInfo Loading";
    }

    public final UserSettingsFragment fragment;

    public AccessInfoObserver(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            Resource r = (Resource) value;
            int ordinal = r.status.ordinal();

            // Ordinals other than 0, 1 and 2 do nothing.
            switch (ordinal) {
                case 0: {
                    AccountInfoBinding infoBinding = (AccountInfoBinding) fragment.binding;
                    infoBinding.accessInfo = (AccessInfo) r.data;
                    // Each field has its own bit: 4 here, then 2, 8 and 0x10 below. OR-ing under
                    // the binding's monitor keeps the read-modify-write of dirtyFlags atomic
                    // against other code that locks the same binding.
                    synchronized (infoBinding) {
                        infoBinding.dirtyFlags |= 4L;
                    }
                    infoBinding.notifyPropertyChanged(1);
                    infoBinding.requestRebind();

                    SimpleDateFormat fmt = UserSettingsFragment.DateFormats.dateFormat;

                    AccessInfo info = (AccessInfo) r.data;
                    List<AccessInfo.Package> packages;
                    AccessInfo.Package pkg;
                    String startRaw;
                    // Both dates come from the first package only; a null info, a null list or a
                    // null first element leaves the raw string null.
                    if (info != null && (packages = info.packages) != null && (pkg = packages.get(0)) != null) {
                        startRaw = pkg.startDate;
                    } else {
                        startRaw = null;
                    }
                    Date start = fmt.parse(startRaw);

                    String endRaw = null;
                    AccessInfo endInfo = (AccessInfo) r.data;
                    if (endInfo != null) {
                        List<AccessInfo.Package> endPackages = endInfo.packages;
                        if (endPackages != null) {
                            AccessInfo.Package endPkg = endPackages.get(0);
                            if (endPkg != null) {
                                endRaw = endPkg.endDate;
                            }
                        }
                    }
                    Date end = fmt.parse(endRaw);

                    SimpleDateFormat alt = UserSettingsFragment.DateFormats.altDateFormat;

                    // The month count below is computed by reparsing these display strings, not
                    // from start and end, so it sees only what altDateFormat's pattern keeps.
                    String sStr = alt.format(start);
                    String eStr = alt.format(end);

                    AccountInfoBinding startBinding = (AccountInfoBinding) fragment.binding;
                    startBinding.startDisplay = sStr;
                    synchronized (startBinding) {
                        startBinding.dirtyFlags |= 2L;
                    }
                    startBinding.notifyPropertyChanged(36);
                    startBinding.requestRebind();

                    AccountInfoBinding endBinding = (AccountInfoBinding) fragment.binding;
                    endBinding.endDisplay = eStr;
                    synchronized (endBinding) {
                        endBinding.dirtyFlags |= 8L;
                    }
                    endBinding.notifyPropertyChanged(14);
                    endBinding.requestRebind();

                    // ay farkı, 30 günlük aylarla
                    Date startParsed = alt.parse(sStr);
                    // The millisecond difference divided by 86,400,000 gives whole days, and
                    // dividing by 30 gives months, each division truncating toward zero: a 45-day
                    // span is 3,888,000,000 ms, 45 days, 1 month; any span under 30 days gives 0.
                    long months = (alt.parse(eStr).getTime() - startParsed.getTime()) / 86400000 / 30;

                    AccountInfoBinding durationBinding = (AccountInfoBinding) fragment.binding;
                    durationBinding.durationMonths = String.valueOf(months);
                    synchronized (durationBinding) {
                        durationBinding.dirtyFlags |= 0x10L;
                    }
                    durationBinding.notifyPropertyChanged(13);
                    durationBinding.requestRebind();
                    break;
                }

                case 1:
                    Timber.e(r.error);
                    break;

                case 2:
                    // The message is sent only when at least one Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        Timber.d(loadingLogMessage());
                    }
                    break;
            }

        } catch (Throwable t) {
            // parse'ın checked exception'ı bildirilmeden yeniden fırlatılır
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased, so t is thrown as it is, checked or not, and the caller needs no
     * throws clause; the RuntimeException return type only lets the caller write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
