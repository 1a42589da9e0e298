// Stand-in for the player's media period identifier.
package source;

public record PeriodId(Object periodUid) {
}
