// Stand-in for the media source's load data.
package source;

public record LoadData(int dataType) {
}
