package android.databinding;

/**
 * The component interface that the data-binding compiler generates for the app; the app binds no
 * adapter through a component, so it has no members.
 */
public interface DataBindingComponent {
}
