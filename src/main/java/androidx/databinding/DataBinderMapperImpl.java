package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name: it hands each layout to the app's
 * mapper, which in turn brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renlabex.client.DataBinderMapperImpl());
  }
}
