package androidx.databinding;

/**
 * The merged data-binding mapper that the data-binding compiler makes for the app: DataBindingUtil creates it, and it
 * takes the app's mapper, whose dependencies bring in every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syrovio.amber.DataBinderMapperImpl());
  }
}
