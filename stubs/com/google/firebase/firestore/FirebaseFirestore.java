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
    public final StoreSettings j;
    public final ClientProvider k = new ClientProvider();
    public final DataReader h = new DataReader();
    public IndexManager m;

    public FirebaseFirestore(StoreSettings settings) {
        j = settings;
    }

    public DocumentRef d(String path) {
        return new DocumentRef(new DocKey(path), this);
    }

    public void j(DocumentRef reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Reference of another store instance");
        }
    }

    public Task h(String documentPath) {
        DocKey key = d(documentPath).key;
        return k.call(client -> client.write(List.of(new DeleteOp(key, WriteCondition.NONE))));
    }
}
