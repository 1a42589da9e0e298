// Stand-in for the store's event listener.
package cloud;

public interface EventListener {
    void onEvent(Object value, StoreException error);
}
