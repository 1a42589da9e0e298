// Stand-in for the plugin's request on the persistent cache's indexes.
package firestoreplugin;

public enum IndexRequest { ENABLE, DISABLE, DELETE_ALL }
