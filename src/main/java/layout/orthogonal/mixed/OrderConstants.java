/*
 * Groups of short constants, each counting up from zero, shared by the package's classes that
 * implement this interface.
 */
package layout.orthogonal.mixed;

/**
 * Constants used within this package
 */
public interface OrderConstants {
  short KIND_ZERO = 0;
  short KIND_ONE = 1;
  short KIND_TWO = 2;
  short KIND_THREE = 3;
  short KIND_FOUR = 4;

  short SIDE_ZERO = 0;
  short SIDE_ONE = 1;

  short MODE_ZERO = 0;
  short MODE_ONE = 1;
  short MODE_TWO = 2;

  short PHASE_ZERO = 0;
  short PHASE_ONE = 1;

  short PART_ZERO = 0;
  short PART_ONE = 1;
  short PART_TWO = 2;
  short PART_THREE = 3;
}
