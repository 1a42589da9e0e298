// Stand-in for the store's reference to one document.
package cloud;

import com.google.firebase.firestore.FirebaseFirestore;
import model.DocKey;

public final class DocumentRef {
    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocumentRef(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
