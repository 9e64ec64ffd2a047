package androidx.databinding;

/**
 * The application's binding component. The app's binding adapters are all static functions
 * (utils.BindAdapterAttributes), so it asks for no instances of them.
 */
public interface DataBindingComponent {
}
