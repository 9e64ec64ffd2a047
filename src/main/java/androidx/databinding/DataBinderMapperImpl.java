/*
 * Registers exactly one mapper at construction, so every lookup of the merged mapper is answered
 * by that one app mapper.
 */
package androidx.databinding;

/**
 * The application's mapper, which DataBindingUtil loads by this name: it hands every layout on to
 * the app module's mapper (com.zalmefen.acgreatentertainer.DataBinderMapperImpl), which collects
 * the hotel module's and the base adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalmefen.acgreatentertainer.DataBinderMapperImpl());
  }
}
