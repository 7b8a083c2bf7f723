/*
 * Empty public class with no fields, methods or explicit constructor.
 */
package app.base;

public class ServiceBase {
}
