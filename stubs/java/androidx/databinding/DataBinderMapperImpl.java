package androidx.databinding;

/**
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates for an app (no such compiler runs in this build). DataBindingUtil asks it for every
 * layout; it hands the question to the app's own mapper, com.welvania.iptv.DataBinderMapperImpl,
 * and to the mappers that one names. The app's mapper is named by its package and loaded when
 * first needed.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.welvania.iptv");
    }
}
