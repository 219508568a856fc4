package android.databinding;

/**
 * The mapper DataBindingUtil creates (new DataBinderMapperImpl()). It merges the app's mapper and
 * the mapper of the library's base adapters; MergedDataBinderMapper asks each in turn and skips a
 * mapper class it already holds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvabex.xiaoshuidi.DataBinderMapperImpl());
    addMapper(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
