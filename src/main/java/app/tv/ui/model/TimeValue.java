/*
 * Immutable value that holds a start time, a stop time and a float result. Its equality, hash and
 * text form are all built from these three fields.
 */
package app.tv.ui.model;

import app.support.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TimeValue {
    public final String startTime;
    public final String stopTime;
    public final float result;

    public TimeValue(String startTime, String stopTime, float result) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.result = result;
    }

    @Override
    public String toString() {
        return CollectionUtils.newStringBuilder("TimeValue(" + "startTime=").append(this.startTime).append(", stopTime=").append(this.stopTime).append(", result=").append(this.result).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The hash starts from startTime's hash times 31, folds in stopTime, and adds the float's
        // bit pattern. Equal objects therefore hash alike, since equals checks the same three
        // fields.
        return Float.floatToIntBits(this.result) + CollectionUtils.combineHash(this.stopTime, this.startTime.hashCode() * 31, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TimeValue)) {
                return false;
            }
            TimeValue timeValue = (TimeValue) other;
            if (!Intrinsics.areEqual(this.startTime, timeValue.startTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stopTime, timeValue.stopTime)) {
                return false;
            }
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
            // This matches floatToIntBits in hashCode.
            if (Float.compare(this.result, timeValue.result) != 0) {
                return false;
            }
        }
        return true;
    }
}
