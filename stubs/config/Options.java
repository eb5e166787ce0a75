// Stand-in for the outside component framework's options type (nothing called).
package config;

public class Options {
}
