// Stand-in for androidx.databinding's runtime (no registry here serves it): the component
// interface the generated bindings pass around. This app has no binding adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}
