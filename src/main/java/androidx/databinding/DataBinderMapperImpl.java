package androidx.databinding;

/**
 * The mapper androidx's DataBindingUtil creates (new DataBinderMapperImpl()). It merges the app's
 * androidx mapper and the mapper of the androidx base adapters; MergedDataBinderMapper asks each in
 * turn and skips a mapper class it already holds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvabex.xiaoshuidi.AndroidxDataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
