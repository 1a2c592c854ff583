package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.v.dub.DataBinderMapperImpl());
    }
}
