/*
 * Hooks the step thread calls in order, plus a one-shot run.
 */
package algorithms;

public interface AlgorithmInterface {
    public void initialStep();
    public boolean nextStep();
    public void finalStep();
    public void wholeAlgorithm();
    
    public void setDescription(int i);
    
    public void prepare();
}
