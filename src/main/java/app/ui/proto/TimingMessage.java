/*
 * Holds one timing record (timestamp, name, identifier, elapsed time, scale, ratio), with
 * bitField0 recording which values were set. The static setters and clearers keep each value and
 * its bit in step, the has methods read those bits, and the getters return the raw fields. A
 * default instance registered at class load backs newBuilder, getDefaultInstance and the
 * identifier reset.
 */
package app.ui.proto;

public final class TimingMessage extends GeneratedMessage<TimingMessage, TimingMessageBuilder> {
    private static final TimingMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long elapsedTime;
    private String identifier = "";
    private String name = "";
    private double ratio;
    private float scale;
    private long timestamp;

    /**
     * The builder comes from the shared default instance, and the cast assumes createBuilder
     * yields a TimingMessageBuilder.
     */
    public static TimingMessageBuilder newBuilder() {
        return (TimingMessageBuilder) TimingMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static TimingMessage getDefaultInstance() {
        return TimingMessage.DEFAULT_INSTANCE;
    }

    // Strings handed to the message info, one per field.
    public static String messageInfoString() {
        return "";
    }

    public static String bitField0FieldName() {
        return "";
    }

    public static String timestampFieldName() {
        return "";
    }

    public static String nameFieldName() {
        return "";
    }

    public static String identifierFieldName() {
        return "";
    }

    public static String elapsedTimeFieldName() {
        return "";
    }

    public static String scaleFieldName() {
        return "";
    }

    public static String ratioFieldName() {
        return "";
    }

    public static void setTimestamp(final TimingMessage message, final long value) {
        // Setting 0 still turns bit 1 on, so hasTimestamp tells an explicit zero apart from a
        // value that was never set.
        message.bitField0 |= 1;
        message.timestamp = value;
    }

    public static void setName(final TimingMessage message, final String value) {
        // getClass() throws NullPointerException on null before bitField0 changes, so a rejected
        // value leaves the message untouched.
        value.getClass();
        message.bitField0 |= 2;
        message.name = value;
    }

    public static void setIdentifier(final TimingMessage message, final String value) {
        value.getClass();
        message.bitField0 |= 4;
        message.identifier = value;
    }

    public static void clearIdentifier(final TimingMessage message) {
        message.bitField0 &= ~4;
        // The identifier is reset to the default instance's value, so it reads back like a fresh
        // message while hasIdentifier becomes false.
        message.identifier = DEFAULT_INSTANCE.identifier;
    }

    public static void setElapsedTime(final TimingMessage message, final long value) {
        message.bitField0 |= 8;
        message.elapsedTime = value;
    }

    public static void clearElapsedTime(final TimingMessage message) {
        // Only bit 8 is cleared: with timestamp and elapsed time set, 0x09 & ~0x08 leaves 0x01, so
        // hasTimestamp stays true.
        message.bitField0 &= ~8;
        message.elapsedTime = 0L;
    }

    public static void setRatio(final TimingMessage message, final double value) {
        // Ratio uses 0x20, not 0x10; after setTimestamp and setElapsedTime give 0x09, setRatio
        // makes it 0x29.
        message.bitField0 |= 0x20;
        message.ratio = value;
    }

    public static void clearRatio(final TimingMessage message) {
        message.bitField0 &= ~0x20;
        message.ratio = 0.0;
    }

    /**
     * setRatio(m, 0.0) makes this true even though getRatio returns the same 0.0 as an unset
     * field.
     */
    public final boolean hasRatio() {
        return (bitField0 & 0x20) != 0;
    }

    public final boolean hasElapsedTime() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasIdentifier() {
        return (bitField0 & 4) != 0;
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // This uses the same n - 1 dispatch as StringsMessage: n = 1 gives byte 1, 3 the field
        // description, 4 a message, 5 a builder, 6 the default instance, and anything else null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Names follow bit order rather than declaration order: timestamp 1, name 2,
                // identifier 4, elapsedTime 8, then scale, then ratio at 0x20.
                final Object[] array = {bitField0FieldName(), timestampFieldName(), nameFieldName(), identifierFieldName(), elapsedTimeFieldName(), scaleFieldName(), ratioFieldName()};
                return new MessageInfo(TimingMessage.DEFAULT_INSTANCE, messageInfoString(), array);
            }
            case 3: {
                return new TimingMessage();
            }
            case 4: {
                return new TimingMessageBuilder();
            }
            case 5: {
                return TimingMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public final double getRatio() {
        return ratio;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getName() {
        return name;
    }

    public final String getIdentifier() {
        return identifier;
    }

    static {
        DEFAULT_INSTANCE = new TimingMessage();
        GeneratedMessage.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }
}
