/*
 * Runs the Reacoes_Nucleares sketch as its own window and drives it with AWT mouse presses at
 * button coordinates, then checks the sketch's public flags, arrays and positions. Each test gets
 * a new sketch started through PApplet.runSketch and waits for its first frame. Every click and
 * wait is tied to frameCount or wall-clock time, so assertions read state only after the draw
 * thread has run. After each test the loop is stopped and the sketch and its window are disposed.
 */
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
  /**
   * Set anew in inicia and read by every helper; its fields change on the sketch's own thread, so
   * tests poll them instead of reading once.
   */
  Reacoes_Nucleares sketch;

  static {
    // inicializa a classe MouseEvent antes de haver janela: feita depois, na thread do teste,
    // ela disputa o lock do AWT com a thread do X11 e as duas travam
    new MouseEvent(new java.awt.Label(), MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false);
  }

  @Before
  public void inicia() {
    sketch = new Reacoes_Nucleares();
    PApplet.runSketch(new String[] {"Reacoes_Nucleares"}, sketch);
    // frameCount above zero means setup finished and draw ran at least once; the window gets up to
    // 10 s to appear.
    aguarda("setup", () -> sketch.frameCount > 0, 10000);
  }

  @After
  public void fecha() {
    // Draw is stopped first, then the applet and its frame are released.
    sketch.noLoop();
    sketch.dispose();
    sketch.frame.dispose();
  }

  // espera ate a condicao valer, no maximo ms milissegundos
  boolean espera(BooleanSupplier condicao, long ms) {
    // The condition is tested before the deadline, so one that already holds returns true even
    // with ms = 0.
    long fim = System.currentTimeMillis() + ms;
    while (!condicao.getAsBoolean()) {
      if (System.currentTimeMillis() > fim) return false;
      // Interruption becomes an unchecked exception, which fails the test instead of letting it
      // continue.
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    return true;
  }

  void aguarda(String oque, BooleanSupplier condicao, long ms) {
    assertTrue("esperava: " + oque, espera(condicao, ms));
  }

  // clica como o usuario e da ao sketch o quadro em que o clique aparece
  void clica(int x, int y) {
    // Frame number taken before the press; waiting for frameCount > quadro + 2 lets the event be
    // handled and at least one later frame drawn. The 1 s timeout result is ignored, so the next
    // assertion is what reports a missed click.
    int quadro = sketch.frameCount;
    sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        0, x, y, 1, false, MouseEvent.BUTTON1));
    espera(() -> sketch.frameCount > quadro + 2, 1000);
  }

  // da tela inicial (botao da reacao, y = 430) ou de uma aba (y = 25) ate a animacao
  void abreAnimacao(int x, int y) {
    clica(x, y);
    // The first click must land on the explanation screen; (550, 445) is its button that leads on
    // to the animation.
    assertTrue(sketch.explica);
    clica(550, 445);
    assertFalse(sketch.explica);
  }

  String estado() {
    Reacoes_Nucleares s = sketch;
    // The leading empty literal makes + concatenate the booleans, so two snapshots compare with a
    // single assertEquals.
    return "" + s.introd + s.explica + s.ajuda + s.creditos + s.referencias + s.processing_2
        + s.fissao + s.cadeia + s.fusao + s.inicio[0] + s.inicio[1] + s.inicio[2]
        + s.pausar[0] + s.pausar[1] + s.pausar[2];
  }

  @Test
  public void iniciaNaTelaDeIntroducao() {
    // All click coordinates below assume this 700 by 500 window.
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
      // A width above zero shows the image really loaded, not only that the field is set.
      assertTrue(imagem != null && imagem.width > 0);
    }
  }

  @Test
  public void introducaoExplicacaoETelaInicial() {
    clica(150, 430); // Fissao Nuclear
    assertTrue(sketch.fissao && sketch.explica && !sketch.introd);
    clica(110, 445); // Voltar
    assertTrue(sketch.introd && !sketch.explica);
    clica(550, 430); // Fusao Nuclear
    assertTrue(sketch.fusao && !sketch.fissao && sketch.explica);
    clica(110, 445);
    abreAnimacao(350, 430); // Reacao em Cadeia, Animacao
    assertTrue(sketch.cadeia && !sketch.fusao && !sketch.introd);
    clica(600, 315); // Tela Inicial
    assertTrue(sketch.introd);
  }

  @Test
  public void fissao() {
    abreAnimacao(150, 430);
    clica(600, 55); // Iniciar
    aguarda("o neutron anda", () -> sketch.balls[0].x > 20, 2000);
    aguarda("colisao com o U-235 e t0", () -> sketch.collision[0] && sketch.t0[0] > 0, 15000);
    float t0 = sketch.t0[0];
    // Right after the collision the nucleus at x 250 has not split yet; the next steps show the
    // fragments leave only once at least 1500 ms have passed since t0.
    assertEquals(250, sketch.balls[2].x, 0); // 236 ainda inteiro
    aguarda("fragmentos se afastam", () -> sketch.balls[2].x > 250 && sketch.balls[3].x > 250, 5000);
    assertTrue(sketch.millis() - t0 >= 1500);
    aguarda("anel de energia", () -> sketch.alpha[0] < 230 && sketch.radius[0] > 5, 2000);
    // The fragments separate to opposite sides of y 200.
    assertTrue(sketch.balls[2].y > 200 && sketch.balls[3].y < 200);
    // Balls 4 to 6 must all have left the collision point (250, 200).
    for (int i = 4; i < 7; i++) {
      assertTrue(sketch.balls[i].x != 250 || sketch.balls[i].y != 200);
    }
  }

  @Test
  public void reacaoEmCadeia() {
    abreAnimacao(350, 430);
    clica(600, 55);
    aguarda("atomo 1 atingido", () -> sketch.collisioncadeia[1], 15000);
    // When atom 1 is hit, atoms 4 to 7 are still untouched, so the chain advances in stages.
    for (int i = 4; i <= 7; i++) {
      assertFalse(sketch.collisioncadeia[i]);
    }
    aguarda("atomos 1 a 7 atingidos", () -> {
      for (int i = 1; i <= 7; i++) {
        if (!sketch.collisioncadeia[i]) return false;
      }
      return true;
    }, 15000);
  }

  @Test
  public void fusaoDepoisDaFissao() {
    abreAnimacao(150, 430);
    clica(600, 55);
    // alpha[0] reaching zero or below marks the end of the fission animation.
    aguarda("fim da fissao", () -> sketch.alpha[0] <= 0, 15000);
    abreAnimacao(390, 25); // aba Fusao
    clica(600, 55);
    aguarda("colisao do 2H com o 3H", () -> sketch.collision[1] && sketch.atomosfusao[9] != null, 15000);
    float t0 = sketch.t0[1];
    float xHelio = sketch.atomosfusao[5].x;
    aguarda("helio e neutron se afastam", () -> sketch.atomosfusao[5].x != xHelio, 6000);
    assertTrue(sketch.millis() - t0 >= 3000);
    aguarda("o neutron se afasta", () -> sketch.atomosfusao[9].x != 228 || sketch.atomosfusao[9].y != 227, 1000);
    aguarda("anel da fusao some", () -> sketch.alpha[1] <= 0, 3000);
    // The ring loses 7 alpha per step from 230 and stops at the first value not above zero: 230 -
    // 7*32 = 6 is still positive, 230 - 7*33 = -1 ends it.
    assertEquals(230 - 7 * 33, sketch.alpha[1]);
    int raio = sketch.radius[1];
    // The radius grows 15 per step from 5, so after at least 33 steps it is at least 500 and
    // always 5 plus a multiple of 15.
    assertTrue(raio >= 5 + 15 * 33 && (raio - 5) % 15 == 0);
  }

  @Test
  public void pausarEContinuar() {
    // x of each tab at y 25, ordered to match the indices of pausar and pausaraux.
    int[] abas = {90, 390, 240}; // fissao 0, fusao 1, cadeia 2
    clica(150, 430);
    clica(550, 445);
    for (int k = 0; k < 3; k++) {
      final int r = k;
      if (k > 0) abreAnimacao(abas[k], 25);
      clica(600, 55);
      clica(600, 135); // Pausar
      // pausar is set by the click; pausaraux is awaited next because it becomes true only once
      // the pause is drawn.
      assertTrue("o clique que pausa nao continua " + r, sketch.pausar[r]);
      aguarda("pausa na tela", () -> sketch.pausaraux[r], 1000);
      int quadro = sketch.frameCount;
      // A condition that never holds makes espera a plain 300 ms sleep; an unchanged frameCount
      // shows drawing stopped.
      espera(() -> false, 300); // um tempo parado
      assertEquals("parada", quadro, sketch.frameCount);
      clica(600, 135); // Continuar
      assertFalse(sketch.pausar[r]);
      // clica only returns early once frames advance again, so this confirms drawing resumed.
      assertTrue(sketch.frameCount > quadro + 1);
    }
  }

  @Test
  public void condicaoInicialSoDaReacaoMostrada() {
    abreAnimacao(150, 430);
    clica(600, 55);
    aguarda("colisao da fissao", () -> sketch.collision[0], 15000);
    abreAnimacao(390, 25);
    clica(600, 55);
    aguarda("colisao da fusao", () -> sketch.collision[1], 15000);
    // Resetting affects only the reaction on screen; fission keeps its collision state.
    clica(600, 95); // Condicao Inicial da fusao
    assertFalse(sketch.inicio[1] || sketch.collision[1]);
    assertTrue("a fissao guarda o progresso", sketch.inicio[0] && sketch.collision[0]);
    abreAnimacao(90, 25);
    clica(600, 95);
    assertFalse(sketch.inicio[0] || sketch.collision[0]);
    assertEquals(20, sketch.balls[0].x, 0);
    abreAnimacao(240, 25);
    clica(600, 55);
    aguarda("atomo 1 atingido", () -> sketch.collisioncadeia[1], 15000);
    clica(600, 95);
    assertFalse(sketch.inicio[2] || sketch.collisioncadeia[1]);
    // Atom 1 of the chain gets back its starting radius of 12.
    assertEquals(12, sketch.atomoscadeia[1].r, 0);
  }

  @Test
  public void abas() {
    abreAnimacao(150, 430);
    // The tab of the reaction already shown goes straight back to the simulation without the
    // explanation.
    clica(90, 25); // a reacao ja mostrada guarda a simulacao
    assertFalse(sketch.explica);
    abreAnimacao(240, 25); // outra abre antes a explicacao
    assertTrue(sketch.cadeia && !sketch.fissao);
    abreAnimacao(390, 25);
    assertTrue(sketch.fusao && !sketch.cadeia);
  }

  @Test
  public void telasSobrepostas() {
    abreAnimacao(150, 430);
    clica(600, 355); // Ajuda
    assertTrue(sketch.ajuda);
    clica(110, 445);
    assertFalse(sketch.ajuda);
    clica(600, 395); // Referencias
    assertTrue(sketch.referencias);
    clica(110, 445);
    assertFalse(sketch.referencias);
    clica(600, 435); // Creditos
    assertTrue(sketch.creditos);
    // On the credits screen this button opens the Processing screen; Voltar then returns to
    // credits, and a second Voltar leaves credits.
    clica(550, 445); // Processing
    assertTrue(sketch.processing_2);
    clica(110, 445);
    assertTrue(sketch.creditos && !sketch.processing_2);
    clica(110, 445);
    assertFalse(sketch.creditos);
    clica(235, 450); // Explicacao
    assertTrue(sketch.explica);
    clica(110, 445);
    assertTrue(sketch.introd && !sketch.explica);
  }

  @Test
  public void cliqueForaDosBotoesEBordas() {
    String antes = estado();
    // x 79 is just outside the left edge of the button; x 80 below is on the edge and counts as a
    // hit.
    clica(79, 430); // logo fora da borda esquerda de Fissao Nuclear
    clica(350, 300);
    assertEquals(antes, estado());
    clica(80, 445); // canto do botao: a borda conta
    assertTrue(sketch.explica && !sketch.introd);
    clica(550, 445);
    antes = estado();
    // Clicks on empty parts of the animation screen must leave every flag unchanged.
    clica(300, 300);
    clica(670, 180);
    assertEquals(antes, estado());
  }
}
