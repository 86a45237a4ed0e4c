// Stand-in for Cloud Firestore's Query: see FirebaseFirestore. Filters, order, cursor and limit run
// over the collection's documents when get() is called.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    public enum Direction {ASCENDING, DESCENDING}

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Predicate<DocumentSnapshot>> filters = new ArrayList<>();
    /** A field name, or FieldPath.documentId(); documents without the field are left out. */
    private Object orderBy = FieldPath.documentId();
    private Direction direction = Direction.ASCENDING;
    private DocumentSnapshot startAfter;
    private long limit = Long.MAX_VALUE;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query query = new Query(firestore, collectionPath);
        query.filters.addAll(filters);
        query.orderBy = orderBy;
        query.direction = direction;
        query.startAfter = startAfter;
        query.limit = limit;
        return query;
    }

    private Query where(Predicate<DocumentSnapshot> filter) {
        Query query = copy();
        query.filters.add(filter);
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(document -> Objects.equals(document.get(field), value));
    }

    public Query whereArrayContainsAny(String field, List<?> values) {
        List<?> any = disjunction(values);
        return where(document -> document.get(field) instanceof List
                && !Collections.disjoint((List<?>) document.get(field), any));
    }

    public Query whereIn(String field, List<?> values) {
        List<?> in = disjunction(values);
        return where(document -> in.contains(document.get(field)));
    }

    /** As the service does, refuses an empty list or more than 10 values; keeps a copy. */
    private static List<?> disjunction(List<?> values) {
        if (values.isEmpty() || values.size() > 10) {
            throw new IllegalArgumentException("A non-empty list of at most 10 values is required, got " + values.size());
        }
        return new ArrayList<>(values);
    }

    public Query orderBy(String field, Direction direction) {
        return order(field, direction);
    }

    public Query orderBy(FieldPath fieldPath, Direction direction) {
        return order(fieldPath, direction);
    }

    private Query order(Object orderBy, Direction direction) {
        Query query = copy();
        query.orderBy = orderBy;
        query.direction = direction;
        return query;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query query = copy();
        query.startAfter = snapshot;
        return query;
    }

    /**
     * The SDK rejects a limit of zero or less with IllegalArgumentException; this stub takes any
     * value, and 0 gives an empty result.
     */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /**
     * The task is already complete when returned, unlike the SDK, whose get() completes later from
     * the server or cache.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(collectionPath).entrySet()) {
                QueryDocumentSnapshot document = new QueryDocumentSnapshot(entry.getKey(), entry.getValue());
                if (orderValue(document) != null && filters.stream().allMatch(filter -> filter.test(document))) {
                    documents.add(document);
                }
            }
        }
        documents.sort(this::compare);
        if (startAfter != null) {
            documents.removeIf(document -> compare(document, startAfter) <= 0);
        }
        return Tasks.forResult(new QuerySnapshot(documents.subList(0, (int) Math.min(limit, documents.size()))));
    }

    private Object orderValue(DocumentSnapshot document) {
        return orderBy instanceof String ? document.get((String) orderBy) : document.getId();
    }

    /** The query's order, ties broken by document id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        Object x = orderValue(a);
        Object y = orderValue(b);
        int order = x instanceof Number && y instanceof Number
                ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                : ((Comparable) x).compareTo(y);
        if (order == 0) {
            order = a.getId().compareTo(b.getId());
        }
        return direction == Direction.ASCENDING ? order : -order;
    }
}
