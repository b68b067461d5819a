/*
 * Holds seven string fields, each starting non-null, plus an int bit field. One default instance
 * is built and registered when the class loads, and getDefaultInstance returns that same object.
 * dynamicMethod answers integer-coded requests: it reports a flag, describes the fields, creates a
 * new message or builder, or returns the default instance. The field-name helpers supply the
 * strings for that description.
 */
package app.ui.proto;

public final class StringsMessage extends GeneratedMessage<StringsMessage, StringsMessageBuilder> {
    private static final StringsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";
    private String fourthText = "";
    private String fifthText = "";
    private String sixthText = "";
    private String seventhText = "";

    public static StringsMessage getDefaultInstance() {
        return StringsMessage.DEFAULT_INSTANCE;
    }

    // Strings handed to the message info, one per field.
    public static String messageInfoString() {
        return "";
    }

    public static String bitField0FieldName() {
        return "";
    }

    public static String firstTextFieldName() {
        return "";
    }

    public static String secondTextFieldName() {
        return "";
    }

    public static String thirdTextFieldName() {
        return "";
    }

    public static String fourthTextFieldName() {
        return "";
    }

    public static String fifthTextFieldName() {
        return "";
    }

    public static String sixthTextFieldName() {
        return "";
    }

    public static String seventhTextFieldName() {
        return "";
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // The switch is on n - 1, so n = 1 gives byte 1, n = 3 the field description, n = 4 a new
        // message, n = 5 a new builder and n = 6 the default instance; n = 2, n <= 0 and n >= 7
        // return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Names follow declaration order, bitField0 first and then firstText through
                // seventhText, and are paired with the info string in a MessageInfo built around
                // the default instance.
                final Object[] array = {bitField0FieldName(), firstTextFieldName(), secondTextFieldName(), thirdTextFieldName(), fourthTextFieldName(), fifthTextFieldName(), sixthTextFieldName(), seventhTextFieldName()};
                return new MessageInfo(StringsMessage.DEFAULT_INSTANCE, messageInfoString(), array);
            }
            case 3: {
                return new StringsMessage();
            }
            case 4: {
                return new StringsMessageBuilder();
            }
            case 5: {
                return StringsMessage.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        // Runs once at class initialization, so DEFAULT_INSTANCE is set before getDefaultInstance
        // or dynamicMethod can return it.
        DEFAULT_INSTANCE = new StringsMessage();
        GeneratedMessage.registerDefaultInstance(StringsMessage.class, DEFAULT_INSTANCE);
    }
}
