/*
 * Immutable pairing of a label with a LocalDate, compared, hashed and printed by both fields,
 * which makes it usable as a map or set key. The constructor throws if either argument is null.
 */
package app.tv.ui.model.date;

import app.support.CollectionUtils;

import com.NPStringFog5;

import kotlin.jvm.internal.Intrinsics;

import np.util.StringFogHelper;

import org.threeten.bp.LocalDate;

public final class DateKey {
    public final String label;
    public final LocalDate date;

    public DateKey(String label, LocalDate date) {
        Intrinsics.checkNotNullParameter(label, NPStringFog5.decodeWithKey(723, StringFogHelper.prepare("WbPNGIo1")));
        Intrinsics.checkNotNullParameter(date, NPStringFog5.decodeWithFlag(true, StringFogHelper.prepare("kJe6vVx")));
        this.label = label;
        this.date = date;
    }

    @Override
    public String toString() {
        return CollectionUtils.newStringBuilder(NPStringFog5.decodeKeyLast(StringFogHelper.prepare("Ga3"), -594)).append(this.label).append(NPStringFog5.decodeWithFlag(false, StringFogHelper.prepare("1gPCgy"))).append(this.date).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The hash is the label's hash times 31 plus the date's hash, so keys equal under equals
        // always produce the same hash.
        return this.date.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DateKey)) {
                return false;
            }
            DateKey dateKey = (DateKey) other;
            if (!Intrinsics.areEqual(this.label, dateKey.label)) {
                return false;
            }
            // LocalDate equality compares the calendar date, so two keys with the same label and
            // the same day are equal.
            if (!Intrinsics.areEqual(this.date, dateKey.date)) {
                return false;
            }
        }
        return true;
    }
}
