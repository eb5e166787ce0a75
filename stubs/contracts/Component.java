// Stand-in for the outside component framework's component contract.
package contracts;

public interface Component {
    void reset();
}
