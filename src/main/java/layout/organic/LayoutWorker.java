/*
 * Computes one layout step for a single OrganicNode as a Runnable. It clears the node's force
 * vector, then adds forces through LayoutStepper helpers chosen by the stepper's mode and
 * randomization. Finally it stores the vector's magnitude as energy and reports it to the stepper.
 * The seed is drawn once from the stepper's random source, and each run builds a fresh
 * RandomSource from it.
 */
package layout.organic;

import app.util.RandomSource;

class LayoutWorker implements Runnable {

  public LayoutWorker(LayoutStepper stepper, OrganicNode node) {
    this.stepper = stepper;
    this.node = node;
    this.ytmp = new ForceVector();
    this.seed = LayoutStepper.getRandom(stepper).nextInt();
  }

  public void setLayoutData(OrganicNode data) {
    node = data;
  }

  public OrganicNode getLayoutData() {
    return node;
  }

  public double getEnergy() {
    return energy;
  }

  public void run() {
    // Each run gets new neighbor flags sized to the graph's node count.
    doLayoutStep(new boolean[LayoutStepper.graphOf(stepper).nodeCount()], new RandomSource(seed));
  }

  public void doLayoutStep(boolean[] neighbor, RandomSource rnd) {
    // Forces accumulate into node.state, so they must start at zero each step.
    node.state.fx = 0;
    node.state.fy = 0;
    node.state.fz = 0;
    ForceVector y = node.state;
    // Own forces and movement are skipped in modes 1 and 3 unless the node is fixed; limits are
    // also skipped when phase one is skipped.
    if (
      (LayoutStepper.getMode(stepper) != 1
        && LayoutStepper.getMode(stepper) != 3)
        || node.fixed
    ) {
      LayoutStepper.applyNodeForces(stepper, node, y, rnd);
      LayoutStepper.applyMovement(stepper, node, y);
      if (!LayoutStepper.isSkipPhaseOne(stepper)) {
        LayoutStepper.applyLimits(stepper, node, y);
      }
    }
    // Randomized steps add neighbor and spring forces; the others add group and phase-two forces.
    if (LayoutStepper.isRandomized(stepper)) {
      LayoutStepper.applyNeighborForces(stepper, node, y, neighbor);
      LayoutStepper.applySpringForces(stepper, node, y, neighbor, ytmp);
      if (OrganicLayouter.skipFlag) {
        LayoutStepper.applyGroupForces(stepper, LayoutStepper.getGroupMap(stepper), node, y, neighbor);
        LayoutStepper.applyPhaseTwoForces(stepper, LayoutStepper.phaseTwoMap(stepper), node, y, neighbor, ytmp);
      }
    } else {
      LayoutStepper.applyGroupForces(stepper, LayoutStepper.getGroupMap(stepper), node, y, neighbor);
      LayoutStepper.applyPhaseTwoForces(stepper, LayoutStepper.phaseTwoMap(stepper), node, y, neighbor, ytmp);
    }
    energy = y.magnitude();
    stepper.updateEnergy(node, y, energy);
  }

  private final LayoutStepper stepper;
  /**
   * Scratch vector shared by the spring and phase-two forces, reused across steps.
   */
  private ForceVector ytmp;
  private OrganicNode node;
  private double energy;
  private int seed;
}
