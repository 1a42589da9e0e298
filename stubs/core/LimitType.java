// Stand-in for the store's query limit direction.
package core;

public enum LimitType { FIRST, LAST }
