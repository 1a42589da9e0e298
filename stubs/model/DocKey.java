// Stand-in for the store's document key.
package model;

public record DocKey(String path) {
}
