package androidx.databinding;

/**
 * The component interface that the data binding compiler normally generates for the app. No
 * binding adapter here needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
