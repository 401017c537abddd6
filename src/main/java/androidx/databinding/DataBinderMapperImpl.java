package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: joins the app's hand-written mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalvivio.taghvim.DataBinderMapperImpl());
    }
}
