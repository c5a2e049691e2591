/*
 * Empty marker interface that HomeDao implements; it declares no methods.
 */
package app.data;

public interface BaseDao {
}
