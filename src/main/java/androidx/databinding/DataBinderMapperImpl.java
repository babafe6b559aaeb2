/*
 * At construction, registers the app's own binding mapper with the merged mapper the data binding
 * library loads.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; the Android build would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quarilor.vpnpro.DataBinderMapperImpl());
  }
}
