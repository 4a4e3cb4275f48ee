package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: it merges the app's mapper, which in turn brings in
 * the base adapters' mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wellevo.DataBinderMapperImpl());
  }
}
