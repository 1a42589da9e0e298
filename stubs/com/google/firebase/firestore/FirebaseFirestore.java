// Stand-in for the store's entry point: settings, client and data reader of one app.
package com.google.firebase.firestore;

import clients.ClientProvider;
import cloud.DocumentRef;
import cloud.StoreSettings;
import com.google.android.gms.tasks.Task;
import indexing.IndexManager;
import model.DocKey;
import mutation.DeleteOp;
import mutation.WriteCondition;
import writes.DataReader;

import java.util.List;

public class FirebaseFirestore {
    public final StoreSettings settings;
    public final ClientProvider clientProvider = new ClientProvider();
    public final DataReader dataReader = new DataReader();
    public IndexManager indexManager;

    public FirebaseFirestore(StoreSettings settings) {
        this.settings = settings;
    }

    /**
     * Unlike the library's document(), this accepts any path without checking that it names a
     * document, that is, that it has an odd number of segments.
     */
    public DocumentRef document(String path) {
        return new DocumentRef(new DocKey(path), this);
    }

    public void validateReference(DocumentRef reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Reference of another store instance");
        }
    }

    public Task deleteDocument(String documentPath) {
        DocKey key = document(documentPath).key;
        return clientProvider.call(client -> client.write(List.of(new DeleteOp(key, WriteCondition.NONE))));
    }
}
