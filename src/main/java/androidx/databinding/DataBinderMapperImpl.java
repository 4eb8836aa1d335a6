package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the app module's mapper with the scaffold's, whose
 * collectDependencies reach every library module (MergedDataBinderMapper adds those recursively).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivolix.junlv.DataBinderMapperImpl());
    addMapper(new android.slc.scaffold.DataBinderMapperImpl());
  }
}
