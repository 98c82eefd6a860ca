package android.databinding;

/**
 * What the data-binding compiler generates for the app: the component that carries instance binding adapters.
 * The app's binding adapters (DataBingUtils) are static, so it has no members.
 */
public interface DataBindingComponent {
}
