import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;

/**
 * Testes dos trabalhos do sketch: ele roda como o main() o inicia e recebe cliques como os de um
 * usuario, eventos AWT nos lugares dos botoes.
 */
public class Reacoes_NuclearesTest {
  Reacoes_Nucleares sketch;

  @Before
  public void inicia() {
    sketch = new Reacoes_Nucleares();
    PApplet.runSketch(new String[] {"Reacoes_Nucleares"}, sketch);
    aguarda("setup", () -> sketch.frameCount > 0, 10000);
  }

  @After
  public void fecha() {
    sketch.noLoop();
    sketch.dispose();
    sketch.frame.dispose();
  }

  // espera ate a condicao valer, no maximo ms milissegundos
  boolean espera(BooleanSupplier condicao, long ms) {
    long fim = System.currentTimeMillis() + ms;
    while (!condicao.getAsBoolean()) {
      if (System.currentTimeMillis() > fim) return false;
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    return true;
  }

  void aguarda(String oque, BooleanSupplier condicao, long ms) {
    assertTrue("esperava: " + oque, espera(condicao, ms));
  }

  // clica como o usuario e da ao sketch o quadro em que o clique aparece
  void clica(int x, int y) {
    int quadro = sketch.frameCount;
    sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        0, x, y, 1, false, MouseEvent.BUTTON1));
    espera(() -> sketch.frameCount > quadro + 1, 1000);
  }

  // da tela inicial (xBotao do botao da reacao) ou por uma aba (y = 25) ate a animacao
  void abreAnimacao(int x, int y) {
    clica(x, y);
    assertTrue(sketch.explica);
    clica(550, 445);
    assertFalse(sketch.explica);
  }

  String estado() {
    Reacoes_Nucleares s = sketch;
    return "" + s.introd + s.explica + s.ajuda + s.creditos + s.referencias + s.processing_2
        + s.fissao + s.cadeia + s.fusao + s.inicio[0] + s.inicio[1] + s.inicio[2]
        + s.pausar[0] + s.pausar[1] + s.pausar[2];
  }

  @Test
  public void iniciaNaTelaDeIntroducao() {
    assertEquals(700, sketch.width);
    assertEquals(500, sketch.height);
    assertTrue(sketch.introd);
    for (Object fonte : new Object[] {sketch.Arial25, sketch.Arial48, sketch.Arial20, sketch.Arial15,
        sketch.Arial16}) {
      assertNotNull(fonte);
    }
    for (processing.core.PImage imagem : new processing.core.PImage[] {sketch.play, sketch.botao190,
        sketch.botao230, sketch.imagemcreditos, sketch.explicafissao, sketch.explicafusao,
        sketch.explicacadeia, sketch.sobreprocessing, sketch.explicafusao2, sketch.ajudaimg,
        sketch.referimg, sketch.introducao}) {
      assertTrue(imagem != null && imagem.width > 0);
    }
  }
}
